/*
 * Binds the views of the item_edit_work_one_record_view_layout layout to final fields of one
 * object: six EditTexts, two WorkThreadSwitchButton views and a TextView. Callers either inflate
 * through one of the inflate overloads or wrap an existing view with bind. Both paths end in bind,
 * which looks up each child by id and hands them all to the private constructor. A binding holds
 * only references to views found under its own root, and no state is shared between instances.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

public final class ItemEditWorkOneRecordViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edUserAge;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etDetailedAddress;

  @NonNull
  public final EditText etIncome;

  @NonNull
  public final EditText etUserEmail;

  @NonNull
  public final EditText etUserPosition;

  @NonNull
  public final WorkThreadSwitchButton itemSwitchMarried;

  @NonNull
  public final WorkThreadSwitchButton itemSwitchSex;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Reached only from bind, after every one of the nine lookups returned a view, which is what
   * lets each field keep its NonNull promise.
   */
  private ItemEditWorkOneRecordViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edUserAge, @NonNull EditText etCompanyName,
      @NonNull EditText etDetailedAddress, @NonNull EditText etIncome,
      @NonNull EditText etUserEmail, @NonNull EditText etUserPosition,
      @NonNull WorkThreadSwitchButton itemSwitchMarried,
      @NonNull WorkThreadSwitchButton itemSwitchSex, @NonNull TextView tvBirthday) {
    this.rootView = rootView;
    this.edUserAge = edUserAge;
    this.etCompanyName = etCompanyName;
    this.etDetailedAddress = etDetailedAddress;
    this.etIncome = etIncome;
    this.etUserEmail = etUserEmail;
    this.etUserPosition = etUserPosition;
    this.itemSwitchMarried = itemSwitchMarried;
    this.itemSwitchSex = itemSwitchSex;
    this.tvBirthday = tvBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemEditWorkOneRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditWorkOneRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // Attaching is then done by addView when requested, and the same root goes on to bind.
    View root = inflater.inflate(R.layout.item_edit_work_one_record_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditWorkOneRecordViewLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. The labeled block's break
    // skips the constructor call and leaves id holding the view that failed. So a layout without
    // et_income is reported as et_income even if later views are missing too.
    missingId: {
      id = R.id.ed_user_age;
      EditText edUserAge = ViewBindings.findChildViewById(rootView, id);
      if (edUserAge == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_detailed_address;
      EditText etDetailedAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailedAddress == null) {
        break missingId;
      }

      id = R.id.et_income;
      EditText etIncome = ViewBindings.findChildViewById(rootView, id);
      if (etIncome == null) {
        break missingId;
      }

      id = R.id.et_user_email;
      EditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.et_user_position;
      EditText etUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (etUserPosition == null) {
        break missingId;
      }

      id = R.id.item_switch_married;
      // findChildViewById is generic, so the result is cast to WorkThreadSwitchButton by this
      // assignment. A view with this id but of another type would fail here with
      // ClassCastException.
      WorkThreadSwitchButton itemSwitchMarried = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchMarried == null) {
        break missingId;
      }

      id = R.id.item_switch_sex;
      WorkThreadSwitchButton itemSwitchSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      return new ItemEditWorkOneRecordViewLayoutBinding((LinearLayout) rootView, edUserAge,
          etCompanyName, etDetailedAddress, etIncome, etUserEmail, etUserPosition,
          itemSwitchMarried, itemSwitchSex, tvBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the missing view is named in the
    // stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
