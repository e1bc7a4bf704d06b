/*
 * Declares the binding for layout_fence_recommend: public references to three ConstraintLayouts
 * and three TextViews, plus a bindable view model and a bindable click handler. The static bind
 * and inflate methods pass that layout id to the data binding library, which builds the concrete
 * binding, and cast the result to this type. Subclasses supply the two setters and decide whether
 * a change needs a rebind.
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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.galrato.module.service.viewmodel.FenceListViewModel;

public abstract class LayoutFenceRecommendBinding extends ViewDataBinding {
  /**
   * Kept here for the getters; subclasses write it in their setters.
   */
  @Bindable
  public FenceListViewModel viewModel;

  @Bindable
  public FenceListFragment.FenceClickHandler eventListener;

  @NonNull
  public final ConstraintLayout comingHomeLayout;

  @NonNull
  public final ConstraintLayout offWorkLayout;

  @NonNull
  public final ConstraintLayout pickupKidLayout;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; each view argument
   * is stored as given.
   */
  public LayoutFenceRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout comingHomeLayout, ConstraintLayout offWorkLayout,
      ConstraintLayout pickupKidLayout, TextView tvOne, TextView tvTwo, TextView tvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comingHomeLayout = comingHomeLayout;
    this.offWorkLayout = offWorkLayout;
    this.pickupKidLayout = pickupKidLayout;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
  }

  /**
   * Binds a view that is already inflated, using the app's default binding component.
   */
  public static LayoutFenceRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFenceRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding class for the view.
    return (LayoutFenceRecommendBinding) ViewDataBinding.bind(component, view,
        R.layout.layout_fence_recommend);
  }

  @NonNull
  public static LayoutFenceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFenceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFenceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFenceRecommendBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fence_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFenceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFenceRecommendBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fence_recommend, null, false, component);
  }

  /**
   * Returns null until a listener has been set.
   */
  @Nullable
  public FenceListFragment.FenceClickHandler getEventListener() {
    return eventListener;
  }

  @Nullable
  public FenceListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations store the handler and decide whether views need rebinding.
   */
  public abstract void setEventListener(@Nullable FenceListFragment.FenceClickHandler eventListener);

  public abstract void setViewModel(@Nullable FenceListViewModel viewModel);
}
