/*
 * Binds seven required child views of item_edit_bus_info_view_layout to typed fields: two
 * EditTexts, two WorkThreadSwitchButton views and three TextViews, under a LinearLayout root.
 * Callers get an instance from inflate, which inflates the resource and delegates to bind, or from
 * bind on a root they already have. bind checks the views one at a time and constructs the binding
 * only when none is missing, so every public field of a returned instance is non-null.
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

public final class ItemEditBusInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBusNotes;

  @NonNull
  public final EditText etUserName;

  /**
   * Typed as WorkThreadSwitchButton, so the view at item_switch_add must be of that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WorkThreadSwitchButton itemSwitchAdd;

  @NonNull
  public final WorkThreadSwitchButton itemSwitchChange;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvNoteSizeNum;

  @NonNull
  public final TextView tvPracticalOwner;

  /**
   * Only bind calls this, after each argument has been checked against null.
   */
  private ItemEditBusInfoViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBusNotes, @NonNull EditText etUserName,
      @NonNull WorkThreadSwitchButton itemSwitchAdd,
      @NonNull WorkThreadSwitchButton itemSwitchChange, @NonNull TextView tvBuyTime,
      @NonNull TextView tvNoteSizeNum, @NonNull TextView tvPracticalOwner) {
    this.rootView = rootView;
    this.etBusNotes = etBusNotes;
    this.etUserName = etUserName;
    this.itemSwitchAdd = itemSwitchAdd;
    this.itemSwitchChange = itemSwitchChange;
    this.tvBuyTime = tvBuyTime;
    this.tvNoteSizeNum = tvNoteSizeNum;
    this.tvPracticalOwner = tvPracticalOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBusInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBusInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value equal to the layout root; passing true to
    // the inflater would instead return parent, which bind would then search and cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_edit_bus_info_view_layout, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBusInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are assigned before each lookup so the labeled exit carries the failing id. For
      // instance, if item_switch_change is missing, id is R.id.item_switch_change at the break and
      // the remaining three text views are not searched.
      id = R.id.et_bus_notes;
      EditText etBusNotes = ViewBindings.findChildViewById(rootView, id);
      if (etBusNotes == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.item_switch_add;
      WorkThreadSwitchButton itemSwitchAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchAdd == null) {
        break missingId;
      }

      id = R.id.item_switch_change;
      WorkThreadSwitchButton itemSwitchChange = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchChange == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_note_size_num;
      TextView tvNoteSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSizeNum == null) {
        break missingId;
      }

      id = R.id.tv_practical_owner;
      TextView tvPracticalOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticalOwner == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root cast is the last step that can fail.
      return new ItemEditBusInfoViewLayoutBinding((LinearLayout) rootView, etBusNotes, etUserName,
          itemSwitchAdd, itemSwitchChange, tvBuyTime, tvNoteSizeNum, tvPracticalOwner);
    }
    // Resolves the id to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
