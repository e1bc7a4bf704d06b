/*
 * Abstract base of the follow-list fragment's binding: the constructor stores the three views it
 * is given, and the subclass implements setEventListener to fill the protected listener field.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.minelibrary.fragment.AttentionListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of attention_list_fragment: the follow list, its refresh layout and the no-data view. */
public abstract class AttentionListFragmentBinding extends ViewDataBinding {
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final View noDataLayout;

  /**
   * Null until setEventListener stores a value.
   */
  @Bindable protected AttentionListFragment.AdapterHelper mEventListener;

  /**
   * Views are matched by position, so the subclass must pass the list, the refresh layout and the
   * no-data view in this order.
   */
  protected AttentionListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View noDataLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.noDataLayout = noDataLayout;
  }

  public abstract void setEventListener(@Nullable AttentionListFragment.AdapterHelper eventListener);
}
