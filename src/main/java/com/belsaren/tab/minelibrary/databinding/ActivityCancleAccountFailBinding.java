/*
 * Abstract binding that holds three views found in its layout: a title bar, a RecyclerView and a
 * TextView. A subclass passes them to the constructor, which stores each one in a final field.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_cancle_account_fail: the title bar, the list of reasons and the close button. */
public abstract class ActivityCancleAccountFailBinding extends ViewDataBinding {
  @NonNull public final View llTitleBar;
  @NonNull public final RecyclerView rvFailreason;
  /**
   * Final and non-null, so the references never change after construction.
   */
  @NonNull public final TextView tvKnow;

  protected ActivityCancleAccountFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llTitleBar, RecyclerView rvFailreason, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleBar = llTitleBar;
    this.rvFailreason = rvFailreason;
    this.tvKnow = tvKnow;
  }
}
