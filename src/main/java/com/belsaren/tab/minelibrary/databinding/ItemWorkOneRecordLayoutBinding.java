/*
 * Holds typed references to the root LinearLayout and the twelve TextViews of
 * item_work_one_record_layout, so callers can fill those views without looking them up themselves.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child id in a
 * fixed order and creates the instance through the private constructor. A layout that lacks any of
 * the ids makes bind throw, so a binding is never returned with only some of its views.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkOneRecordLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. getRoot returns it, and callers attach or display this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastModifyChannel;

  @NonNull
  public final TextView lastModifyUser;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHasmarried;

  @NonNull
  public final TextView tvIncomde;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLastModifyTime;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so bind is the only way to create an instance. The views are stored unchecked because
   * bind has already rejected any null lookup.
   */
  private ItemWorkOneRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastModifyChannel, @NonNull TextView lastModifyUser,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvBirthday,
      @NonNull TextView tvCompany, @NonNull TextView tvEmail, @NonNull TextView tvHasmarried,
      @NonNull TextView tvIncomde, @NonNull TextView tvJob, @NonNull TextView tvLastModifyTime,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.lastModifyChannel = lastModifyChannel;
    this.lastModifyUser = lastModifyUser;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvBirthday = tvBirthday;
    this.tvCompany = tvCompany;
    this.tvEmail = tvEmail;
    this.tvHasmarried = tvHasmarried;
    this.tvIncomde = tvIncomde;
    this.tvJob = tvJob;
    this.tvLastModifyTime = tvLastModifyTime;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the view
    // unattached. Attaching happens below only on request. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_work_one_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOneRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and id is set before each one. If tv_age is absent, the break
    // leaves id at R.id.tv_age and the lookups after it never run, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.lastModifyChannel;
      TextView lastModifyChannel = ViewBindings.findChildViewById(rootView, id);
      if (lastModifyChannel == null) {
        break missingId;
      }

      id = R.id.lastModifyUser;
      TextView lastModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (lastModifyUser == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_hasmarried;
      TextView tvHasmarried = ViewBindings.findChildViewById(rootView, id);
      if (tvHasmarried == null) {
        break missingId;
      }

      id = R.id.tv_incomde;
      TextView tvIncomde = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomde == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_lastModifyTime;
      TextView tvLastModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModifyTime == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemWorkOneRecordLayoutBinding((LinearLayout) rootView, lastModifyChannel,
          lastModifyUser, tvAddress, tvAge, tvBirthday, tvCompany, tvEmail, tvHasmarried, tvIncomde,
          tvJob, tvLastModifyTime, tvSex);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The local may share the label's name because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
