/*
 * Holds typed references to the eleven TextViews of a row layout whose root is a LinearLayout, so
 * callers do not repeat view lookups. Both inflate methods end in bind, and callers can also pass
 * an already inflated root straight to bind. bind looks up each child by id and builds the holder
 * only when every child is found. All fields are final and set once in the private constructor, so
 * a binding stays tied to the views found at bind time.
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

public final class ItemWorkThreadInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualUser;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView behavior;

  @NonNull
  public final TextView belong;

  @NonNull
  public final TextView cartype;

  @NonNull
  public final TextView creationTime;

  @NonNull
  public final TextView followUpPeople;

  @NonNull
  public final TextView followUpShop;

  @NonNull
  public final TextView isAdd;

  @NonNull
  public final TextView ischange;

  @NonNull
  public final TextView notes;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so none of the
   * arguments is null.
   */
  private ItemWorkThreadInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualUser, @NonNull TextView tvArea, @NonNull TextView tvBehavior,
      @NonNull TextView tvBelong, @NonNull TextView tvCartype, @NonNull TextView tvCreationTime,
      @NonNull TextView tvFollowUpPeople, @NonNull TextView tvFollowUpShop, @NonNull TextView tvIsAdd,
      @NonNull TextView tvIschange, @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.actualUser = tvActualUser;
    this.area = tvArea;
    this.behavior = tvBehavior;
    this.belong = tvBelong;
    this.cartype = tvCartype;
    this.creationTime = tvCreationTime;
    this.followUpPeople = tvFollowUpPeople;
    this.followUpShop = tvFollowUpShop;
    this.isAdd = tvIsAdd;
    this.ischange = tvIschange;
    this.notes = tvNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached: there is no parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ItemWorkThreadInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkThreadInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when the caller asks to attach, and the
    // root is added afterwards. A non-null parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_work_thread_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkThreadInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break skips the return and reaches the throw with id still holding the last id tried.
    // Example: if tv_actual_user is found and tv_area is not, id is R.id.tv_area and the message
    // names that resource.
    missingId: {
      id = R.id.tv_actual_user;
      TextView actualUser = ViewBindings.findChildViewById(rootView, id);
      if (actualUser == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.tv_behavior;
      TextView behavior = ViewBindings.findChildViewById(rootView, id);
      if (behavior == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView belong = ViewBindings.findChildViewById(rootView, id);
      if (belong == null) {
        break missingId;
      }

      id = R.id.tv_cartype;
      TextView cartype = ViewBindings.findChildViewById(rootView, id);
      if (cartype == null) {
        break missingId;
      }

      id = R.id.tv_creation_time;
      TextView creationTime = ViewBindings.findChildViewById(rootView, id);
      if (creationTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_people;
      TextView followUpPeople = ViewBindings.findChildViewById(rootView, id);
      if (followUpPeople == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_shop;
      TextView followUpShop = ViewBindings.findChildViewById(rootView, id);
      if (followUpShop == null) {
        break missingId;
      }

      id = R.id.tv_isAdd;
      TextView isAdd = ViewBindings.findChildViewById(rootView, id);
      if (isAdd == null) {
        break missingId;
      }

      id = R.id.tv_ischange;
      TextView ischange = ViewBindings.findChildViewById(rootView, id);
      if (ischange == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemWorkThreadInfoLayoutBinding((LinearLayout) rootView, actualUser, area,
          behavior, belong, cartype, creationTime, followUpPeople, followUpShop, isAdd, ischange,
          notes);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
