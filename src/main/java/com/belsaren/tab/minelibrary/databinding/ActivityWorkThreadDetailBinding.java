/*
 * Declares the view handles and the view model slot for the work thread detail layout, plus the
 * static factories that inflate or bind it. Inflate overloads that lack a component add
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * activity_work_thread_detail. The bind overloads take the same route through the base bind method
 * and cast the result. All view fields are final and set once in the constructor, from views the
 * subclass resolved.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView;
import com.belsaren.tab.minelibrary.model.WorkThreadDetailViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityWorkThreadDetailBinding extends ViewDataBinding {
  /**
   * This is a nested title-bar binding, not a View, so the subclass can forward rebinds and the
   * lifecycle owner to it.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includeDetailView;

  @NonNull
  public final LinearLayout llTopMain;

  @NonNull
  public final MagicIndicator magicIndicatorThreadItem;

  @NonNull
  public final ItemWorkRecordUserTopView recordTopView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager2 viewPager2Thread;

  /**
   * Filled by setViewModel in the subclass; it stays null until that is called.
   */
  @Bindable
  public WorkThreadDetailViewModel viewModel;

  /**
   * The subclass passes 1 for _localFieldCount, which covers the included title bar.
   */
  public ActivityWorkThreadDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeDetailView, LinearLayout llTopMain,
      MagicIndicator magicIndicatorThreadItem, ItemWorkRecordUserTopView recordTopView,
      SmartRefreshLayout smartRefresh, TextView tvEdit, ViewPager2 viewPager2Thread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDetailView = includeDetailView;
    this.llTopMain = llTopMain;
    this.magicIndicatorThreadItem = magicIndicatorThreadItem;
    this.recordTopView = recordTopView;
    this.smartRefresh = smartRefresh;
    this.tvEdit = tvEdit;
    this.viewPager2Thread = viewPager2Thread;
  }

  @Nullable
  public WorkThreadDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable WorkThreadDetailViewModel viewModel);

  @NonNull
  public static ActivityWorkThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is a DataBindingComponent, so this call picks the (LayoutInflater,
    // Object) overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here, and root and attachToRoot pass through unchanged to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkThreadDetailBinding>inflateInternal(inflater, R.layout.activity_work_thread_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityWorkThreadDetailBinding>inflateInternal(inflater, R.layout.activity_work_thread_detail, null, false, component);
  }

  public static ActivityWorkThreadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkThreadDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the result is
    // cast to this type.
    return (ActivityWorkThreadDetailBinding)bind(component, view, R.layout.activity_work_thread_detail);
  }
}
