/*
 * Defines the typed view holder for the fragment_message_page layout. It exposes the edit bar,
 * message list, refresh container and the delete, empty-state and select-all text views as final
 * fields, along with a bindable MessageEventListener and MessagePageViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_message_page. FragmentMessagePageBindingImpl is the subclass that implements
 * the abstract setters, marking state dirty and scheduling a rebind.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.message.MessagePageFragment;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessagePageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Read by the implementation only when select-all or delete is tapped; while it is null those
   * taps do nothing.
   */
  @Bindable
  public MessagePageFragment.MessageEventListener eventListener;

  @Bindable
  public MessagePageViewModel viewModel;

  /**
   * _localFieldCount is how many observable slots the base class tracks;
   * FragmentMessagePageBindingImpl passes 3, one each for the message list, selectAll and editMode
   * LiveData.
   */
  public FragmentMessagePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEdit, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvDelete, TextView tvEmpty, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEdit = clEdit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvSelectAll = tvSelectAll;
  }

  public abstract void setEventListener(@Nullable MessagePageFragment.MessageEventListener eventListener);

  @Nullable
  public MessagePageFragment.MessageEventListener getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MessagePageViewModel viewModel);

  @Nullable
  public MessagePageViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent and attachToRoot false,
    // through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false supplies layout params without adding the inflated
    // view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagePageBinding>inflateInternal(inflater, R.layout.fragment_message_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagePageBinding>inflateInternal(inflater, R.layout.fragment_message_page, null, false, component);
  }

  public static FragmentMessagePageBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from fragment_message_page, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessagePageBinding)bind(component, view, R.layout.fragment_message_page);
  }
}
