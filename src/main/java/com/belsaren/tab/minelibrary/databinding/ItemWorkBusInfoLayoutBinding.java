/*
 * Wraps one inflated item_work_bus_info_layout view tree and holds direct references to its
 * seventeen TextViews, so callers can fill them without repeated lookups. Callers either call
 * inflate, which builds the tree from the layout resource and hands its root to bind, or call bind
 * on a tree they already have. bind looks up every required id in a fixed order. It either returns
 * a binding whose fields are all non-null or throws on the first id it cannot find. Fields are
 * final, so each reference stays tied to the one root it was found under.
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

public final class ItemWorkBusInfoLayoutBinding implements ViewBinding {
  /**
   * The tree's root, kept private and reached through getRoot; bind casts whatever view it
   * receives to LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView field here is the view found under the matching tv_ id, assigned once in
   * the constructor and never reassigned; callers write to these views directly.
   */
  @NonNull
  public final TextView tvBusBehavior;

  @NonNull
  public final TextView tvBusCreator;

  @NonNull
  public final TextView tvBusRemark;

  @NonNull
  public final TextView tvBusSource;

  @NonNull
  public final TextView tvBuyMore;

  @NonNull
  public final TextView tvCarSeries;

  @NonNull
  public final TextView tvCarVin;

  @NonNull
  public final TextView tvCarVinClearTime;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvFollowUpPeople;

  @NonNull
  public final TextView tvFollowUpShop;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPermuteChange;

  @NonNull
  public final TextView tvPracticalUser;

  @NonNull
  public final TextView tvTimeOfPurchase;

  @NonNull
  public final TextView tvTimeToBuy;

  /**
   * Private, so instances come only from bind, which has null-checked every view before passing it
   * in.
   */
  private ItemWorkBusInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBusBehavior, @NonNull TextView tvBusCreator,
      @NonNull TextView tvBusRemark, @NonNull TextView tvBusSource, @NonNull TextView tvBuyMore,
      @NonNull TextView tvCarSeries, @NonNull TextView tvCarVin,
      @NonNull TextView tvCarVinClearTime, @NonNull TextView tvCreationTime,
      @NonNull TextView tvFollowUpPeople, @NonNull TextView tvFollowUpShop,
      @NonNull TextView tvLocation, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPermuteChange, @NonNull TextView tvPracticalUser,
      @NonNull TextView tvTimeOfPurchase, @NonNull TextView tvTimeToBuy) {
    this.rootView = rootView;
    this.tvBusBehavior = tvBusBehavior;
    this.tvBusCreator = tvBusCreator;
    this.tvBusRemark = tvBusRemark;
    this.tvBusSource = tvBusSource;
    this.tvBuyMore = tvBuyMore;
    this.tvCarSeries = tvCarSeries;
    this.tvCarVin = tvCarVin;
    this.tvCarVinClearTime = tvCarVinClearTime;
    this.tvCreationTime = tvCreationTime;
    this.tvFollowUpPeople = tvFollowUpPeople;
    this.tvFollowUpShop = tvFollowUpShop;
    this.tvLocation = tvLocation;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPermuteChange = tvPermuteChange;
    this.tvPracticalUser = tvPracticalUser;
    this.tvTimeOfPurchase = tvTimeOfPurchase;
    this.tvTimeToBuy = tvTimeToBuy;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can treat the root as that
   * layout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller places
   * the view itself.
   */
  @NonNull
  public static ItemWorkBusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ItemWorkBusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach false lets the inflater build layout params from the parent
    // while still returning the item's own root; attaching here would make LayoutInflater return
    // the parent, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.item_work_bus_info_layout, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view is already attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBusInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order over rootView's descendants, and the first null ends the
    // chain. Example: with tv_bus_behavior and tv_bus_creator present but tv_bus_remark absent, id
    // holds R.id.tv_bus_remark when the break leaves the block, and the later ids are never
    // checked.
    missingId: {
      id = R.id.tv_bus_behavior;
      TextView tvBusBehavior = ViewBindings.findChildViewById(rootView, id);
      if (tvBusBehavior == null) {
        break missingId;
      }

      id = R.id.tv_bus_creator;
      TextView tvBusCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvBusCreator == null) {
        break missingId;
      }

      id = R.id.tv_bus_remark;
      TextView tvBusRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvBusRemark == null) {
        break missingId;
      }

      id = R.id.tv_bus_source;
      TextView tvBusSource = ViewBindings.findChildViewById(rootView, id);
      if (tvBusSource == null) {
        break missingId;
      }

      id = R.id.tv_buy_more;
      TextView tvBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMore == null) {
        break missingId;
      }

      id = R.id.tv_car_series;
      TextView tvCarSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSeries == null) {
        break missingId;
      }

      id = R.id.tv_car_vin;
      TextView tvCarVin = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tv_car_vin_clear_time;
      TextView tvCarVinClearTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVinClearTime == null) {
        break missingId;
      }

      id = R.id.tv_creation_time;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_people;
      TextView tvFollowUpPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpPeople == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_shop;
      TextView tvFollowUpShop = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpShop == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_permute_change;
      TextView tvPermuteChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPermuteChange == null) {
        break missingId;
      }

      id = R.id.tv_practical_user;
      TextView tvPracticalUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticalUser == null) {
        break missingId;
      }

      id = R.id.tv_time_of_purchase;
      TextView tvTimeOfPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfPurchase == null) {
        break missingId;
      }

      id = R.id.tv_time_to_buy;
      TextView tvTimeToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToBuy == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemWorkBusInfoLayoutBinding((LinearLayout) rootView, tvBusBehavior, tvBusCreator,
          tvBusRemark, tvBusSource, tvBuyMore, tvCarSeries, tvCarVin, tvCarVinClearTime,
          tvCreationTime, tvFollowUpPeople, tvFollowUpShop, tvLocation, tvOrderNumber,
          tvPermuteChange, tvPracticalUser, tvTimeOfPurchase, tvTimeToBuy);
    }
    // Runs only after a break, so id is the first missing view's id; getResourceName turns it into
    // a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result contract; for the example above
    // the message ends in id/tv_bus_remark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
