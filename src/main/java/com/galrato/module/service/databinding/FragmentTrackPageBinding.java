/*
 * Declares the typed binding for the track list page. It holds final references to the edit bar,
 * list, refresh container and text views, plus bindable slots for a click handler and a view
 * model. The static inflate and bind overloads all resolve to ViewDataBinding with the
 * fragment_track_page layout id. The concrete subclass supplies the setters, which mark state
 * dirty and request a rebind.
 */
package com.galrato.module.service.databinding;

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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.track.TrackPageFragment;
import com.galrato.module.service.viewmodel.TrackPageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTrackPageBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvTrackHint;

  /**
   * Nullable handler for the delete and select-all clicks. When it is null, those clicks are
   * ignored.
   */
  @Bindable
  public TrackPageFragment.TrackListClickHandler mEventListener;

  /**
   * Source of the selection, edit-mode and track-list LiveData that the concrete binding observes.
   * When it is null, the edit bar is hidden and select-all shows its unselected icon and label.
   */
  @Bindable
  public TrackPageViewModel mViewModel;

  /**
   * Stores the resolved views. _localFieldCount is the number of observable slots the base class
   * allocates; the concrete binding passes three.
   */
  public FragmentTrackPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEdit, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvDelete, TextView tvEmpty, TextView tvSelectAll, TextView tvTrackHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEdit = clEdit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvSelectAll = tvSelectAll;
    this.tvTrackHint = tvTrackHint;
  }

  public abstract void setEventListener(@Nullable TrackPageFragment.TrackListClickHandler eventListener);

  @Nullable
  public TrackPageFragment.TrackListClickHandler getEventListener() {
    return mEventListener;
  }

  /**
   * The concrete binding stores the view model, marks its view-model bit dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable TrackPageViewModel viewModel);

  @Nullable
  public TrackPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrackPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for inflating with a parent. attachToRoot decides whether the new hierarchy
    // is added to root.
    return ViewDataBinding.<FragmentTrackPageBinding>inflateInternal(inflater, R.layout.fragment_track_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTrackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackPageBinding>inflateInternal(inflater, R.layout.fragment_track_page, null, false, component);
  }

  public static FragmentTrackPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a hierarchy of fragment_track_page that already exists, instead of inflating a new
    // one.
    return (FragmentTrackPageBinding)bind(component, view, R.layout.fragment_track_page);
  }
}
