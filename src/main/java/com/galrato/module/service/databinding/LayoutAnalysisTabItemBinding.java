/*
 * Base type for an analysis tab item that holds the tab's text view, an expand image and an
 * AnalysisViewModel slot. Its static factories inflate or bind R.layout.layout_analysis_tab_item.
 * Each overload ends in inflateInternal or ViewDataBinding.bind, and when no component is passed
 * the default binding component is used.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.viewmodel.AnalysisViewModel;

public abstract class LayoutAnalysisTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView tvTab;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until set.
   */
  @Bindable
  public AnalysisViewModel mViewModel;

  /**
   * The subclass must pass the expand image first and the tab text view second.
   */
  public LayoutAnalysisTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expand, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expand = expand;
    this.tvTab = tvTab;
  }

  public abstract void setViewModel(@Nullable AnalysisViewModel viewModel);

  @Nullable
  public AnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutAnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout id maps to a LayoutAnalysisTabItemBinding.
    return (LayoutAnalysisTabItemBinding) ViewDataBinding.inflateInternal(
      inflater, R.layout.layout_analysis_tab_item, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static LayoutAnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view is returned unattached.
    return (LayoutAnalysisTabItemBinding) ViewDataBinding.inflateInternal(
      inflater, R.layout.layout_analysis_tab_item, null, false, component
    );
  }

  public static LayoutAnalysisTabItemBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated layout_analysis_tab_item.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnalysisTabItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAnalysisTabItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_analysis_tab_item);
  }
}
