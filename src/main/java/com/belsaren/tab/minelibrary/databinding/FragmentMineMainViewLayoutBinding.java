/*
 * Declares the binding for fragment_mine_main_view_layout: fifteen final view fields plus two
 * bindable variables, a MineMainViewModel and a MineMainFragment.ClickHandler. Callers get an
 * instance through the inflate or bind factories. These all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout, using the default component when none is passed. The
 * subclass implements both setters and so decides how a new variable value reaches the views and
 * the included layout.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentMineMainViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout garageLayout;

  @NonNull
  public final CircleIndicator garageIndicator;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final FrameLayout noCarBindEntriesLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ViewPager garageViewPager;

  /**
   * Read by the subclass on each rebind and at click time; null is allowed and makes those reads
   * and calls be skipped.
   */
  @Bindable
  public MineMainViewModel viewModel;

  /**
   * Handed on to the included layout's binding and called by the subclass for some clicks; a null
   * listener makes those clicks do nothing.
   */
  @Bindable
  public MineMainFragment.ClickHandler eventListener;

  /**
   * Parameters follow the layout's view ids (cl_garage, tv_point and so on) but are stored under
   * other field names. The argument order, not the names, therefore decides which view lands in
   * which field.
   */
  public FragmentMineMainViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGarage, CircleIndicator indicatorGarage,
      ImageView ivHeadimg, ImageView ivSetting, FrameLayout layoutNocarBindEntries,
      LinearLayout llInfo, RecyclerView rvMineBottom, RecyclerView rvMineTop,
      SmartRefreshLayout smartRefreshLayout, TextView tvPoint, TextView tvSignature,
      TextView tvTitle, TextView tvToSignIn, TextView tvTologin, ViewPager viewPagerGarage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.garageLayout = clGarage;
    this.garageIndicator = indicatorGarage;
    this.headImage = ivHeadimg;
    this.settingImage = ivSetting;
    this.noCarBindEntriesLayout = layoutNocarBindEntries;
    this.infoLayout = llInfo;
    this.bottomRecycler = rvMineBottom;
    this.topRecycler = rvMineTop;
    this.refreshLayout = smartRefreshLayout;
    this.pointText = tvPoint;
    this.signatureText = tvSignature;
    this.titleText = tvTitle;
    this.signInText = tvToSignIn;
    this.loginText = tvTologin;
    this.garageViewPager = viewPagerGarage;
  }

  /**
   * Abstract; the subclass stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MineMainViewModel viewModel);

  @Nullable
  public MineMainViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setEventListener(@Nullable MineMainFragment.ClickHandler eventListener);

  @Nullable
  public MineMainFragment.ClickHandler getEventListener() {
    return eventListener;
  }

  @NonNull
  public static FragmentMineMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false, so the caller
    // attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here with this layout resource.
    return ViewDataBinding.<FragmentMineMainViewLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.fragment_mine_main_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineMainViewLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.fragment_mine_main_view_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMineMainViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineMainViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMineMainViewLayoutBinding)bind(component, view, com.belsaren.tab.minelibrary.R.layout.fragment_mine_main_view_layout);
  }
}
