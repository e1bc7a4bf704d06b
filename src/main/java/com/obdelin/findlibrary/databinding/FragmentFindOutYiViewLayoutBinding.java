/*
 * Declares the typed binding for fragment_find_out_yi_view_layout. Its final fields hold an
 * ItemX5WebViewLayout and a LinearLayout, and mViewModel holds the FindOutYiFragmentModel that a
 * subclass stores through setViewModel. Every static inflate and bind method resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.x5WebView.ItemX5WebViewLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.FindOutYiFragmentModel;

public abstract class FragmentFindOutYiViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemX5WebViewLayout webView;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public FindOutYiFragmentModel mViewModel;

  /**
   * The superclass takes the component, root and local field count first; both view fields are
   * final and are set once here.
   */
  public FragmentFindOutYiViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemX5WebViewLayout webView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.rootLayout = rootLayout;
  }

  /**
   * Each subclass decides whether storing the view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable FindOutYiFragmentModel viewModel);

  @Nullable
  public FindOutYiFragmentModel getViewModel() {
    // Returns the last stored model, or null before any setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentFindOutYiViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindOutYiViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindOutYiViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly.
    return ViewDataBinding.<FragmentFindOutYiViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_find_out_yi_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFindOutYiViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindOutYiViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_find_out_yi_view_layout, null, false, component);
  }

  public static FragmentFindOutYiViewLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindOutYiViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for this layout id is cast to this type.
    return (FragmentFindOutYiViewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_find_out_yi_view_layout);
  }
}
