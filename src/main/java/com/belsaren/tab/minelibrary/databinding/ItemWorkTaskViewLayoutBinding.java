/*
 * Binds the eighteen views of item_work_task_view_layout, a LinearLayout root holding seven nested
 * LinearLayouts, nine TextViews and one ImageView. Both inflate overloads build the tree and pass
 * it to bind. bind resolves every child by id inside a labeled block and constructs the binding
 * only after all of them are found. The first missing id ends the block, and its resource name
 * goes into a NullPointerException. No field can be null once construction succeeds.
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

public final class ItemWorkTaskViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout centreViewLayout;

  @NonNull
  public final LinearLayout nextFollowUpTimeLayout;

  @NonNull
  public final LinearLayout nextTimeLayout;

  @NonNull
  public final LinearLayout startMainLayout;

  @NonNull
  public final LinearLayout testDriveTimeLayout;

  /**
   * Refers to the same LinearLayout as rootLayout, because bind fills both from rootView. Changes
   * made through either field act on one view.
   */
  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final TextView busOppIdText;

  @NonNull
  public final TextView lastFollowNoteText;

  @NonNull
  public final TextView lastFollowerNameText;

  @NonNull
  public final TextView lastTimeText;

  @NonNull
  public final TextView nextFollowNoteText;

  @NonNull
  public final TextView nextFollowTimeText;

  /**
   * The ImageView for iv_sex. It is checked first in bind but comes late in the constructor's
   * argument list.
   */
  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView testTimeText;

  /**
   * Only stores references. Every argument has already been checked non-null by bind, the one
   * caller of this private constructor.
   */
  private ItemWorkTaskViewLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout callLayout, @NonNull LinearLayout centreViewLayout,
      @NonNull LinearLayout nextFollowUpTimeLayout, @NonNull LinearLayout nextTimeLayout,
      @NonNull LinearLayout startMainLayout, @NonNull LinearLayout testDriveTimeLayout,
      @NonNull LinearLayout viewLayout, @NonNull TextView busOppIdText,
      @NonNull TextView lastFollowNoteText, @NonNull TextView lastFollowerNameText,
      @NonNull TextView lastTimeText, @NonNull TextView nextFollowNoteText,
      @NonNull TextView nextFollowTimeText, @NonNull ImageView sexIcon,
      @NonNull TextView nicknameText, @NonNull TextView stateText, @NonNull TextView testTimeText) {
    this.rootLayout = rootLayout;
    this.callLayout = callLayout;
    this.centreViewLayout = centreViewLayout;
    this.nextFollowUpTimeLayout = nextFollowUpTimeLayout;
    this.nextTimeLayout = nextTimeLayout;
    this.startMainLayout = startMainLayout;
    this.testDriveTimeLayout = testDriveTimeLayout;
    this.viewLayout = viewLayout;
    this.busOppIdText = busOppIdText;
    this.lastFollowNoteText = lastFollowNoteText;
    this.lastFollowerNameText = lastFollowerNameText;
    this.lastTimeText = lastTimeText;
    this.nextFollowNoteText = nextFollowNoteText;
    this.nextFollowTimeText = nextFollowTimeText;
    this.sexIcon = sexIcon;
    this.nicknameText = nicknameText;
    this.stateText = stateText;
    this.testTimeText = testTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorkTaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree: parent is null and attachToParent is false, so no layout params
    // come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView by hand keeps one path for both cases. The
    // parent still provides layout params, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_work_task_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTaskViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block works like an early return: any break skips the constructor call and lands
    // on the error code below, with id left as the last id tried. Checks run in id name order, iv_
    // then ll_ then tv_. If both ll_call and tv_state are missing, only ll_call is reported.
    missingId: {
      id = R.id.iv_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.ll_centre_view;
      LinearLayout centreViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (centreViewLayout == null) {
        break missingId;
      }

      id = R.id.ll_next_follow_up_time;
      LinearLayout nextFollowUpTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextFollowUpTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_next_time_main;
      LinearLayout nextTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_main_view;
      LinearLayout startMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (startMainLayout == null) {
        break missingId;
      }

      id = R.id.ll_test_drive_time_main;
      LinearLayout testDriveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (testDriveTimeLayout == null) {
        break missingId;
      }

      // The root itself fills viewLayout, so no lookup or null check is needed and id is left
      // unchanged. The cast throws ClassCastException if the root is another view type.
      LinearLayout viewLayout = (LinearLayout) rootView;

      id = R.id.tv_bus_opp_id;
      TextView busOppIdText = ViewBindings.findChildViewById(rootView, id);
      if (busOppIdText == null) {
        break missingId;
      }

      id = R.id.tv_lastFollowNote;
      TextView lastFollowNoteText = ViewBindings.findChildViewById(rootView, id);
      if (lastFollowNoteText == null) {
        break missingId;
      }

      id = R.id.tv_lastFollowerName;
      TextView lastFollowerNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastFollowerNameText == null) {
        break missingId;
      }

      id = R.id.tv_lastTime;
      TextView lastTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeText == null) {
        break missingId;
      }

      id = R.id.tv_nextFollowNote;
      TextView nextFollowNoteText = ViewBindings.findChildViewById(rootView, id);
      if (nextFollowNoteText == null) {
        break missingId;
      }

      id = R.id.tv_nextFollowTime;
      TextView nextFollowTimeText = ViewBindings.findChildViewById(rootView, id);
      if (nextFollowTimeText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_testTime;
      TextView testTimeText = ViewBindings.findChildViewById(rootView, id);
      if (testTimeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. sexIcon is passed near the
      // end though it was looked up first, so adding a view means editing the fields, the
      // constructor and this call together.
      return new ItemWorkTaskViewLayoutBinding((LinearLayout) rootView, callLayout,
          centreViewLayout, nextFollowUpTimeLayout, nextTimeLayout, startMainLayout,
          testDriveTimeLayout, viewLayout, busOppIdText, lastFollowNoteText, lastFollowerNameText,
          lastTimeText, nextFollowNoteText, nextFollowTimeText, sexIcon, nicknameText, stateText,
          testTimeText);
    }
    // Reached only through a break. If tv_testTime alone is absent, every earlier check passes and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
