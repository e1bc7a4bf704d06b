/*
 * Holds typed references to the views of the fragment_mine layout, plus two bindable variables, a
 * MineFragment click handler and a MineFragmentViewModel, that the layout's expressions read.
 * Callers get an instance from the static inflate or bind methods, which pass the fragment_mine
 * layout id to ViewDataBinding. The concrete subclass, FragmentMineBindingImpl, looks the views up
 * and hands them to the constructor in a fixed order. Both variables are changed through abstract
 * setters, so the subclass can record the change and schedule a rebind; the getters only return
 * the stored fields.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.MineFragment;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;

import me.relex.circleindicator.CircleIndicator;

/**
 * 个人中心的页面
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout clEntrance;

  @NonNull
  public final ConstraintLayout clGarage;

  @NonNull
  public final ConstraintLayout clPerson;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final CircleIndicator indicatorGarage;

  @NonNull
  public final ImageView ivAccountHelp;

  @NonNull
  public final ImageView ivAccountLine;

  @NonNull
  public final ImageView ivAccountSecurity;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessageLine;

  @NonNull
  public final ImageView ivServiceCustomer;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvGarageTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvServiceCustomer;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewAccount;

  @NonNull
  public final View viewHelp;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final ViewPager viewPagerGarage;

  @NonNull
  public final View viewServiceCustomer;

  @NonNull
  public final View viewSetting;

  // [View点击事件]
  @Bindable
  public MineFragment.MineClickHandler eventListener;

  /**
   * Read by the layout's expressions; assign it through setViewModel rather than directly, because
   * in FragmentMineBindingImpl only the setter marks the binding dirty and requests a rebind.
   */
  @Bindable
  public MineFragmentViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches (2 in
   * FragmentMineBindingImpl), and the view arguments must arrive in exactly this parameter order
   * because each is stored in the field of the same name.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, ConstraintLayout clEntrance, ConstraintLayout clGarage,
      ConstraintLayout clPerson, ConstraintLayout clSetting,
      CircleIndicator indicatorGarage, ImageView ivAccountHelp, ImageView ivAccountLine,
      ImageView ivAccountSecurity, ImageView ivAvatar, ImageView ivAvatarBg, ImageView ivHelp,
      ImageView ivMessage, ImageView ivMessageLine, ImageView ivServiceCustomer,
      ImageView ivSetting, TextView tvAccount, TextView tvAccountSecurity, TextView tvGarageTitle,
      TextView tvHelp, TextView tvMessage, TextView tvNickName, TextView tvServiceCustomer,
      TextView tvSetting, TextView tvShare, View viewAccount, View viewHelp, View viewMessage,
      ViewPager viewPagerGarage, View viewServiceCustomer, View viewSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.clEntrance = clEntrance;
    this.clGarage = clGarage;
    this.clPerson = clPerson;
    this.clSetting = clSetting;
    this.indicatorGarage = indicatorGarage;
    this.ivAccountHelp = ivAccountHelp;
    this.ivAccountLine = ivAccountLine;
    this.ivAccountSecurity = ivAccountSecurity;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivHelp = ivHelp;
    this.ivMessage = ivMessage;
    this.ivMessageLine = ivMessageLine;
    this.ivServiceCustomer = ivServiceCustomer;
    this.ivSetting = ivSetting;
    this.tvAccount = tvAccount;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvGarageTitle = tvGarageTitle;
    this.tvHelp = tvHelp;
    this.tvMessage = tvMessage;
    this.tvNickName = tvNickName;
    this.tvServiceCustomer = tvServiceCustomer;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.viewAccount = viewAccount;
    this.viewHelp = viewHelp;
    this.viewMessage = viewMessage;
    this.viewPagerGarage = viewPagerGarage;
    this.viewServiceCustomer = viewServiceCustomer;
    this.viewSetting = viewSetting;
  }

  /**
   * The subclass stores the handler, flags it dirty and requests a rebind, and a null handler is
   * allowed.
   */
  public abstract void setEventListener(@Nullable MineFragment.MineClickHandler eventListener);

  @Nullable
  public MineFragment.MineClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MineFragmentViewModel viewModel);

  @Nullable
  public MineFragmentViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates fragment_mine with no parent and without attaching it, using the default binding
   * component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal; with a null parent and attachToParent
   * false, no parent layout params are applied to the root view.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Use this variant when a container is known: the parent supplies layout params, and
   * attachToParent decides whether the root is added to it during inflation.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_mine, using the default binding
   * component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for this view, which is why
    // the result can be cast to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
