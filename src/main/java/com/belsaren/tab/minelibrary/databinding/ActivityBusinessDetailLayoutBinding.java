/*
 * Holds typed references to every view of the business detail screen layout, plus the bound
 * BusinessDetailViewModel. Each static inflate overload and bind ends in the library's
 * inflateInternal or bind with the one resource activity_business_detail_layout. A caller can
 * either inflate fresh views or wrap a root that is already inflated. The concrete subclass fills
 * the final fields through the constructor and implements setViewModel.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView;
import com.belsaren.tab.minelibrary.model.BusinessDetailViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Callers work with this abstract type; the instance that inflate or bind returns is the subclass
 * that implements setViewModel for this layout.
 */
public abstract class ActivityBusinessDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final ItemWorkRecordUserTopView itemWorkRecordHead;

  @NonNull
  public final LinearLayout editButtonLayout;

  @NonNull
  public final LinearLayout topMainLayout;

  @NonNull
  public final MagicIndicator businessIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView editWorkView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Bindable so that changes can be announced under BR.viewModel; getViewModel reads it and the
   * subclass's setViewModel writes it.
   */
  @Bindable
  public BusinessDetailViewModel viewModel;

  /**
   * Receives views the subclass has already located, in field order; for example
   * smartBusDetail-style names map across, so smartRefreshBusDetail becomes refreshLayout.
   * _localFieldCount is the number of observed child objects the base class tracks.
   */
  public ActivityBusinessDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeDetailView,
      ItemWorkRecordUserTopView itemWorkRecordHead, LinearLayout llEditButton,
      LinearLayout llTopMain, MagicIndicator magicIndicatorBusinessItem,
      NestedScrollView nestedScrollView, SmartRefreshLayout smartRefreshBusDetail,
      TextView tvEditWorkView, ViewPager2 viewPager2Business) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = includeDetailView;
    this.itemWorkRecordHead = itemWorkRecordHead;
    this.editButtonLayout = llEditButton;
    this.topMainLayout = llTopMain;
    this.businessIndicator = magicIndicatorBusinessItem;
    this.scrollView = nestedScrollView;
    this.refreshLayout = smartRefreshBusDetail;
    this.editWorkView = tvEditWorkView;
    this.viewPager = viewPager2Business;
  }

  public abstract void setViewModel(@Nullable BusinessDetailViewModel viewModel);

  @Nullable
  public BusinessDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBusinessDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBusinessDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_business_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityBusinessDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_business_detail_layout, null, false, component);
  }

  public static ActivityBusinessDetailLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the implementation registered for activity_business_detail_layout and casts it to
    // this type.
    return (ActivityBusinessDetailLayoutBinding)bind(component, view, R.layout.activity_business_detail_layout);
  }
}
