/*
 * Holds typed references to the views of item_add_bus_opp_view_layout: three EditTexts, two
 * WorkThreadSwitchButtons, an address LinearLayout and eleven TextViews, all under a LinearLayout
 * root. inflate turns the layout resource into a view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding or throws, naming the
 * first absent view. Callers then read the public fields or getRoot() instead of calling
 * findViewById.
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

public final class ItemAddBusOppViewLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot(); bind casts the passed view to LinearLayout, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBusNotes;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final WorkThreadSwitchButton itemSwitchBuyMore;

  @NonNull
  public final WorkThreadSwitchButton itemSwitchChange;

  @NonNull
  public final LinearLayout llAddressView;

  @NonNull
  public final TextView tvActualUser;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvBusBehavior;

  @NonNull
  public final TextView tvBusSource;

  @NonNull
  public final TextView tvFollowupPerson;

  @NonNull
  public final TextView tvNextFollowUpContent;

  @NonNull
  public final TextView tvNextFollowUpTime;

  @NonNull
  public final TextView tvNoteSizeNum;

  @NonNull
  public final TextView tvSelectCarType;

  @NonNull
  public final TextView tvTestDriveTime;

  @NonNull
  public final TextView tvTimeBuying;

  /**
   * Private: instances come only from bind, which has checked every argument for null first.
   */
  private ItemAddBusOppViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBusNotes, @NonNull EditText etUserName, @NonNull EditText etUserPhone,
      @NonNull WorkThreadSwitchButton itemSwitchBuyMore,
      @NonNull WorkThreadSwitchButton itemSwitchChange, @NonNull LinearLayout llAddressView,
      @NonNull TextView tvActualUser, @NonNull TextView tvAddressName,
      @NonNull TextView tvBusBehavior, @NonNull TextView tvBusSource,
      @NonNull TextView tvFollowupPerson, @NonNull TextView tvNextFollowUpContent,
      @NonNull TextView tvNextFollowUpTime, @NonNull TextView tvNoteSizeNum,
      @NonNull TextView tvSelectCarType, @NonNull TextView tvTestDriveTime,
      @NonNull TextView tvTimeBuying) {
    this.rootView = rootView;
    this.etBusNotes = etBusNotes;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.itemSwitchBuyMore = itemSwitchBuyMore;
    this.itemSwitchChange = itemSwitchChange;
    this.llAddressView = llAddressView;
    this.tvActualUser = tvActualUser;
    this.tvAddressName = tvAddressName;
    this.tvBusBehavior = tvBusBehavior;
    this.tvBusSource = tvBusSource;
    this.tvFollowupPerson = tvFollowupPerson;
    this.tvNextFollowUpContent = tvNextFollowUpContent;
    this.tvNextFollowUpTime = tvNextFollowUpTime;
    this.tvNoteSizeNum = tvNoteSizeNum;
    this.tvSelectCarType = tvSelectCarType;
    this.tvTestDriveTime = tvTestDriveTime;
    this.tvTimeBuying = tvTimeBuying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBusOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBusOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it;
    // attaching happens below, after inflation succeeds. With attachToParent true the parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_add_bus_opp_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so when attachToParent is true a missing view throws with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemAddBusOppViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the break leaves it pointing at
    // that view, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.et_bus_notes;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no match exists.
      EditText etBusNotes = ViewBindings.findChildViewById(rootView, id);
      if (etBusNotes == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.item_switch_buyMore;
      // A view with this id of another class makes this assignment throw ClassCastException.
      WorkThreadSwitchButton itemSwitchBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchBuyMore == null) {
        break missingId;
      }

      id = R.id.item_switch_change;
      WorkThreadSwitchButton itemSwitchChange = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchChange == null) {
        break missingId;
      }

      id = R.id.ll_address_view;
      LinearLayout llAddressView = ViewBindings.findChildViewById(rootView, id);
      if (llAddressView == null) {
        break missingId;
      }

      id = R.id.tv_actual_user;
      TextView tvActualUser = ViewBindings.findChildViewById(rootView, id);
      if (tvActualUser == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_bus_behavior;
      TextView tvBusBehavior = ViewBindings.findChildViewById(rootView, id);
      if (tvBusBehavior == null) {
        break missingId;
      }

      id = R.id.tv_bus_source;
      TextView tvBusSource = ViewBindings.findChildViewById(rootView, id);
      if (tvBusSource == null) {
        break missingId;
      }

      id = R.id.tv_followup_person;
      TextView tvFollowupPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupPerson == null) {
        break missingId;
      }

      id = R.id.tv_next_followUp_content;
      TextView tvNextFollowUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowUpContent == null) {
        break missingId;
      }

      id = R.id.tv_next_followUp_time;
      TextView tvNextFollowUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowUpTime == null) {
        break missingId;
      }

      id = R.id.tv_note_size_num;
      TextView tvNoteSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSizeNum == null) {
        break missingId;
      }

      id = R.id.tv_select_car_type;
      TextView tvSelectCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCarType == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_time;
      TextView tvTestDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveTime == null) {
        break missingId;
      }

      id = R.id.tv_time_buying;
      TextView tvTimeBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBuying == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the argument order must match the
      // private constructor's parameter order.
      return new ItemAddBusOppViewLayoutBinding((LinearLayout) rootView, etBusNotes, etUserName,
          etUserPhone, itemSwitchBuyMore, itemSwitchChange, llAddressView, tvActualUser,
          tvAddressName, tvBusBehavior, tvBusSource, tvFollowupPerson, tvNextFollowUpContent,
          tvNextFollowUpTime, tvNoteSizeNum, tvSelectCarType, tvTestDriveTime, tvTimeBuying);
    }
    // Example: if R.id.et_user_name is missing, the break leaves id at that value, and
    // getResourceName returns its full name in package:id/et_user_name form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a layout that lacks a required view, so a layout
    // variant without one of these ids cannot be bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
