/*
 * Holds typed references to the views of item_bus_next_states_layout under a LinearLayout root:
 * two EditTexts, an ItemWorkEditSelectView, eight LinearLayout sections and seven TextViews.
 * inflate creates the tree from the layout resource and calls bind. bind resolves each of the
 * eighteen children by id in a fixed sequence, then either constructs the binding or throws for
 * the first one it cannot find. Callers work through the public fields and getRoot() rather than
 * looking views up themselves.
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
import com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView;

public final class ItemBusNextStatesLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated item; bind requires it to be a LinearLayout, and getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCarVin;

  @NonNull
  public final EditText etDefeatContent;

  /**
   * The only custom view type here; bind assigns the view found for item_next_select_content to
   * it, so a view of another class with that id throws ClassCastException.
   */
  @NonNull
  public final ItemWorkEditSelectView itemNextSelectContent;

  @NonNull
  public final LinearLayout llBusDefeatSelect;

  @NonNull
  public final LinearLayout llBuyingCarOffTime;

  @NonNull
  public final LinearLayout llDefeatCause;

  @NonNull
  public final LinearLayout llDefeatContent;

  @NonNull
  public final LinearLayout llNextCommunication;

  @NonNull
  public final LinearLayout llNextStepContent;

  @NonNull
  public final LinearLayout llNextStepTime;

  @NonNull
  public final LinearLayout llSelectVictory;

  @NonNull
  public final TextView tvBuyCarOffTime;

  @NonNull
  public final TextView tvDefeatContent;

  @NonNull
  public final TextView tvDefeatContentNum;

  @NonNull
  public final TextView tvNextStepTime;

  @NonNull
  public final TextView tvNextstepContent;

  @NonNull
  public final TextView tvWarmTips;

  @NonNull
  public final TextView tvWarmTipsTitle;

  /**
   * Private so that every instance passes through bind's null checks; each field is assigned once
   * and is final.
   */
  private ItemBusNextStatesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCarVin, @NonNull EditText etDefeatContent,
      @NonNull ItemWorkEditSelectView itemNextSelectContent,
      @NonNull LinearLayout llBusDefeatSelect, @NonNull LinearLayout llBuyingCarOffTime,
      @NonNull LinearLayout llDefeatCause, @NonNull LinearLayout llDefeatContent,
      @NonNull LinearLayout llNextCommunication, @NonNull LinearLayout llNextStepContent,
      @NonNull LinearLayout llNextStepTime, @NonNull LinearLayout llSelectVictory,
      @NonNull TextView tvBuyCarOffTime, @NonNull TextView tvDefeatContent,
      @NonNull TextView tvDefeatContentNum, @NonNull TextView tvNextStepTime,
      @NonNull TextView tvNextstepContent, @NonNull TextView tvWarmTips,
      @NonNull TextView tvWarmTipsTitle) {
    this.rootView = rootView;
    this.etCarVin = etCarVin;
    this.etDefeatContent = etDefeatContent;
    this.itemNextSelectContent = itemNextSelectContent;
    this.llBusDefeatSelect = llBusDefeatSelect;
    this.llBuyingCarOffTime = llBuyingCarOffTime;
    this.llDefeatCause = llDefeatCause;
    this.llDefeatContent = llDefeatContent;
    this.llNextCommunication = llNextCommunication;
    this.llNextStepContent = llNextStepContent;
    this.llNextStepTime = llNextStepTime;
    this.llSelectVictory = llSelectVictory;
    this.tvBuyCarOffTime = tvBuyCarOffTime;
    this.tvDefeatContent = tvDefeatContent;
    this.tvDefeatContentNum = tvDefeatContentNum;
    this.tvNextStepTime = tvNextStepTime;
    this.tvNextstepContent = tvNextstepContent;
    this.tvWarmTips = tvWarmTips;
    this.tvWarmTipsTitle = tvWarmTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusNextStatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusNextStatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root itself rather than the parent; addView then attaches it and requires the parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_bus_next_states_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind follows the attach, so on a missing view the exception is thrown after the root has
    // already joined the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBusNextStatesLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labelled block knows which id failed.
    int id;
    // Breaking out of this block is the only way to reach the exception; success returns from
    // inside it.
    missingId: {
      id = R.id.et_car_vin;
      // Searches the descendants of rootView, not rootView itself; a null result means no view
      // with this id exists there.
      EditText etCarVin = ViewBindings.findChildViewById(rootView, id);
      if (etCarVin == null) {
        break missingId;
      }

      id = R.id.et_defeat_content;
      EditText etDefeatContent = ViewBindings.findChildViewById(rootView, id);
      if (etDefeatContent == null) {
        break missingId;
      }

      id = R.id.item_next_select_content;
      ItemWorkEditSelectView itemNextSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (itemNextSelectContent == null) {
        break missingId;
      }

      id = R.id.ll_bus_defeat_select;
      LinearLayout llBusDefeatSelect = ViewBindings.findChildViewById(rootView, id);
      if (llBusDefeatSelect == null) {
        break missingId;
      }

      id = R.id.ll_buying_car_off_time;
      LinearLayout llBuyingCarOffTime = ViewBindings.findChildViewById(rootView, id);
      if (llBuyingCarOffTime == null) {
        break missingId;
      }

      id = R.id.ll_defeat_cause;
      LinearLayout llDefeatCause = ViewBindings.findChildViewById(rootView, id);
      if (llDefeatCause == null) {
        break missingId;
      }

      id = R.id.ll_defeat_content;
      LinearLayout llDefeatContent = ViewBindings.findChildViewById(rootView, id);
      if (llDefeatContent == null) {
        break missingId;
      }

      id = R.id.ll_next_communication;
      LinearLayout llNextCommunication = ViewBindings.findChildViewById(rootView, id);
      if (llNextCommunication == null) {
        break missingId;
      }

      id = R.id.ll_next_step_content;
      LinearLayout llNextStepContent = ViewBindings.findChildViewById(rootView, id);
      if (llNextStepContent == null) {
        break missingId;
      }

      id = R.id.ll_next_step_time;
      LinearLayout llNextStepTime = ViewBindings.findChildViewById(rootView, id);
      if (llNextStepTime == null) {
        break missingId;
      }

      id = R.id.ll_select_victory;
      LinearLayout llSelectVictory = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVictory == null) {
        break missingId;
      }

      id = R.id.tv_buy_car_off_time;
      TextView tvBuyCarOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCarOffTime == null) {
        break missingId;
      }

      id = R.id.tv_defeat_content;
      TextView tvDefeatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeatContent == null) {
        break missingId;
      }

      id = R.id.tv_defeat_contentNum;
      TextView tvDefeatContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeatContentNum == null) {
        break missingId;
      }

      id = R.id.tv_next_step_time;
      TextView tvNextStepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStepTime == null) {
        break missingId;
      }

      id = R.id.tv_nextstep_content;
      TextView tvNextstepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextstepContent == null) {
        break missingId;
      }

      id = R.id.tv_warm_tips;
      TextView tvWarmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmTips == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, all seventeen earlier views were found but none
      // is kept, since the exception is thrown before any binding exists.
      id = R.id.tv_warm_tips_titel;
      TextView tvWarmTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmTipsTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; all eighteen are non-null here because
      // each lookup was checked.
      return new ItemBusNextStatesLayoutBinding((LinearLayout) rootView, etCarVin, etDefeatContent,
          itemNextSelectContent, llBusDefeatSelect, llBuyingCarOffTime, llDefeatCause,
          llDefeatContent, llNextCommunication, llNextStepContent, llNextStepTime, llSelectVictory,
          tvBuyCarOffTime, tvDefeatContent, tvDefeatContentNum, tvNextStepTime, tvNextstepContent,
          tvWarmTips, tvWarmTipsTitle);
    }
    // Example: with ll_defeat_cause absent, the lookups for et_car_vin through
    // ll_buying_car_off_time succeed, id is left at R.id.ll_defeat_cause, and the message ends
    // with that id's full resource name in package:id/ll_defeat_cause form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than a null field, so every public view field of a
    // returned binding is usable without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
