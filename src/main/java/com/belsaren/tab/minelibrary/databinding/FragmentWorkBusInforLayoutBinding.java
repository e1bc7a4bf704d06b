/*
 * Declares the typed binding for R.layout.fragment_work_bus_infor_layout. It exposes a single
 * ItemWorkBusInfoView and a bindable WorkBusInforViewModel slot. The static inflate and
 * inflateAttach methods create the tree through ViewDataBinding.inflateInternal, and bindCompoent
 * attaches a binding to a view that is already inflated. Each factory that takes no component
 * argument passes DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setViewModel and the bookkeeping for pending bindings.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkBusInfoView;
import com.belsaren.tab.minelibrary.model.WorkBusInforViewModel;

public abstract class FragmentWorkBusInforLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemWorkBusInfoView infoView;

  @Bindable
  public WorkBusInforViewModel mViewModel;

  /**
   * The subclass locates the ItemWorkBusInfoView in its mapped bindings array and passes it here.
   * The field is final, so it refers to that one view for the life of the binding.
   */
  public FragmentWorkBusInforLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemWorkBusInfoView itemWorkBusInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView = itemWorkBusInfo;
  }

  public abstract void setViewModel(@Nullable WorkBusInforViewModel viewModel);

  /**
   * Returns the last model stored by the subclass's setViewModel, or null if none was set.
   */
  @Nullable
  public WorkBusInforViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkBusInforLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkBusInforLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters for the inflated root. It becomes the root's container
    // only when attachToRoot is true.
    return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBusInforLayoutBinding inflateAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentWorkBusInforLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_bus_infor_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBusInforLayoutBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return (FragmentWorkBusInforLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_bus_infor_layout, null, false, component);
  }

  public static FragmentWorkBusInforLayoutBinding bindCompoent(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkBusInforLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_work_bus_infor_layout; any other view does
    // not yield this binding type.
    return (FragmentWorkBusInforLayoutBinding)bind(component, view, R.layout.fragment_work_bus_infor_layout);
  }
}
