/*
 * Declares the typed binding for R.layout.fragment_work_thread_infor_layout, exposing one
 * ItemWorkThreadInfoView as threadInfoView and a bindable WorkThreadInforViewModel. The
 * non-deprecated factories add DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with this layout id and
 * cast the result. The concrete subclass supplies setViewModel, and getViewModel reads the field
 * it writes.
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
import com.belsaren.tab.minelibrary.customizes.ItemWorkThreadInfoView;
import com.belsaren.tab.minelibrary.model.WorkThreadInforViewModel;

public abstract class FragmentWorkThreadInforLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemWorkThreadInfoView threadInfoView;

  @Bindable
  public WorkThreadInforViewModel mViewModel;

  /**
   * The parameter has the same name as the field, so this.threadInfoView is needed to assign the
   * field rather than the parameter.
   */
  public FragmentWorkThreadInforLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemWorkThreadInfoView threadInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.threadInfoView = threadInfoView;
  }

  /**
   * The subclass implements this. The stored value stays in mViewModel until replaced, and null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable WorkThreadInforViewModel viewModel);

  @Nullable
  public WorkThreadInforViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkThreadInforLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkThreadInforLayoutBinding inflateAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated root to the given
    // parent.
    return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkThreadInforLayoutBinding inflateAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentWorkThreadInforLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_thread_infor_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWorkThreadInforLayoutBinding inflateComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag give a detached root with no parent-derived layout
    // parameters.
    return (FragmentWorkThreadInforLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_thread_infor_layout, null, false, component);
  }

  public static FragmentWorkThreadInforLayoutBinding bindCompoent(@NonNull View view) {
    // Binds a view that already came from the thread layout, using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkThreadInforLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the result of bind for fragment_work_thread_infor_layout; a view from
    // another layout does not give this binding.
    return (FragmentWorkThreadInforLayoutBinding)bind(component, view, R.layout.fragment_work_thread_infor_layout);
  }
}
