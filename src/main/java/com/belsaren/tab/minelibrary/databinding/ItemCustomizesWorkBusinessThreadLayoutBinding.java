/*
 * Binds the sixteen child views of the item_customizes_work_business_thread_layout resource, whose
 * root is a LinearLayout, to typed final fields so callers reach each view without their own
 * lookups. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root to bind directly. bind looks up each required view
 * in a fixed order and calls the private constructor only once all sixteen are found. The first
 * missing view ends the lookup with a NullPointerException naming its resource. An instance holds
 * these view references and no other state.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.view.RecyclerViewAtViewPager2;

public final class ItemCustomizesWorkBusinessThreadLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot so callers handle
   * it as a whole.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llNextFollowUpTime;

  @NonNull
  public final LinearLayout llNextTimeMain;

  @NonNull
  public final LinearLayout llTestDriveTimeMain;

  @NonNull
  public final LinearLayout llTopEndView;

  /**
   * Typed as RecyclerViewAtViewPager2 rather than RecyclerView, so the view with this id in the
   * layout must be of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerOppFunction;

  @NonNull
  public final TextView tvLastFollowNote;

  @NonNull
  public final TextView tvLastFollowerName;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvNextFollowNote;

  @NonNull
  public final TextView tvNextFollowTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvThreadId;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private ItemCustomizesWorkBusinessThreadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSex, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llNextFollowUpTime, @NonNull LinearLayout llNextTimeMain,
      @NonNull LinearLayout llTestDriveTimeMain, @NonNull LinearLayout llTopEndView,
      @NonNull RecyclerViewAtViewPager2 recyclerOppFunction, @NonNull TextView tvLastFollowNote,
      @NonNull TextView tvLastFollowerName, @NonNull TextView tvLastTime,
      @NonNull TextView tvNextFollowNote, @NonNull TextView tvNextFollowTime,
      @NonNull TextView tvNickname, @NonNull TextView tvState, @NonNull TextView tvTestTime,
      @NonNull TextView tvThreadId) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.llCall = llCall;
    this.llNextFollowUpTime = llNextFollowUpTime;
    this.llNextTimeMain = llNextTimeMain;
    this.llTestDriveTimeMain = llTestDriveTimeMain;
    this.llTopEndView = llTopEndView;
    this.recyclerOppFunction = recyclerOppFunction;
    this.tvLastFollowNote = tvLastFollowNote;
    this.tvLastFollowerName = tvLastFollowerName;
    this.tvLastTime = tvLastTime;
    this.tvNextFollowNote = tvNextFollowNote;
    this.tvNextFollowTime = tvNextFollowTime;
    this.tvNickname = tvNickname;
    this.tvState = tvState;
    this.tvTestTime = tvTestTime;
    this.tvThreadId = tvThreadId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizesWorkBusinessThreadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizesWorkBusinessThreadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent
    // without attaching. With true, the inflater would return parent itself, which bind would then
    // search and cast to LinearLayout, so attaching is done separately below.
    View root = inflater.inflate(R.layout.item_customizes_work_business_thread_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizesWorkBusinessThreadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so that on a break id still names the view that was not
      // found. Example: if every view through tv_lastFollowerName exists but tv_lastTime does not,
      // the break at that check leaves id as R.id.tv_lastTime and the message reports that name;
      // the views after it are never searched.
      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_next_follow_up_time;
      LinearLayout llNextFollowUpTime = ViewBindings.findChildViewById(rootView, id);
      if (llNextFollowUpTime == null) {
        break missingId;
      }

      id = R.id.ll_next_time_main;
      LinearLayout llNextTimeMain = ViewBindings.findChildViewById(rootView, id);
      if (llNextTimeMain == null) {
        break missingId;
      }

      id = R.id.ll_test_drive_time_main;
      LinearLayout llTestDriveTimeMain = ViewBindings.findChildViewById(rootView, id);
      if (llTestDriveTimeMain == null) {
        break missingId;
      }

      id = R.id.ll_top_end_view;
      LinearLayout llTopEndView = ViewBindings.findChildViewById(rootView, id);
      if (llTopEndView == null) {
        break missingId;
      }

      id = R.id.recycler_opp_function;
      RecyclerViewAtViewPager2 recyclerOppFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOppFunction == null) {
        break missingId;
      }

      id = R.id.tv_lastFollowNote;
      TextView tvLastFollowNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFollowNote == null) {
        break missingId;
      }

      id = R.id.tv_lastFollowerName;
      TextView tvLastFollowerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFollowerName == null) {
        break missingId;
      }

      id = R.id.tv_lastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_nextFollowNote;
      TextView tvNextFollowNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowNote == null) {
        break missingId;
      }

      id = R.id.tv_nextFollowTime;
      TextView tvNextFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_testTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_thread_id;
      TextView tvThreadId = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadId == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemCustomizesWorkBusinessThreadLayoutBinding((LinearLayout) rootView, ivSex,
          llCall, llNextFollowUpTime, llNextTimeMain, llTestDriveTimeMain, llTopEndView,
          recyclerOppFunction, tvLastFollowNote, tvLastFollowerName, tvLastTime, tvNextFollowNote,
          tvNextFollowTime, tvNickname, tvState, tvTestTime, tvThreadId);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
