/*
 * Abstract data binding for the partner main fragment layout. It holds typed references to two
 * guidelines, four images and five text views, plus the bindable PartnerViewModel variable. Static
 * factory methods either inflate R.layout.fragment_partner_main_view or bind a view that is
 * already inflated, and each one casts the ViewDataBinding returned by the library to this type.
 * The overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, so both paths end in the same inflateInternal or bind call. Subclasses supply
 * setViewModel, which decides how the variable is stored.
 */
package com.belsaren.tab.partnerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.model.PartnerViewModel;

public abstract class FragmentPartnerMainViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final ImageView profitImage;

  @NonNull
  public final ImageView rewardShoppingMallImage;

  @NonNull
  public final TextView joinPartnerText;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView profitTitle;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView shopTitle;

  /**
   * Backing field for the viewModel binding variable. getViewModel reads it directly, and the
   * concrete subclass's setViewModel writes it.
   */
  @Bindable
  public PartnerViewModel mViewModel;

  /**
   * Receives view references the concrete binding has already resolved and stores each one under
   * its field name. The subclass must pass its arguments in exactly this parameter order, or views
   * land in the wrong fields.
   */
  public FragmentPartnerMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline2, ImageView ivMore, ImageView ivOrder,
      ImageView ivProfit, ImageView ivRewardShopmall, TextView tvJoinPartner, TextView tvOrdertitle,
      TextView tvProfittitle, TextView tvRule, TextView tvShoptitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.moreImage = ivMore;
    this.orderImage = ivOrder;
    this.profitImage = ivProfit;
    this.rewardShoppingMallImage = ivRewardShopmall;
    this.joinPartnerText = tvJoinPartner;
    this.orderTitle = tvOrdertitle;
    this.profitTitle = tvProfittitle;
    this.ruleText = tvRule;
    this.shopTitle = tvShoptitle;
  }

  public abstract void setViewModel(@Nullable PartnerViewModel viewModel);

  @Nullable
  public PartnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPartnerMainViewBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPartnerMainViewBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPartnerMainViewBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentPartnerMainViewBinding)inflateInternal(inflater, R.layout.fragment_partner_main_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPartnerMainViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPartnerMainViewBinding)inflateInternal(inflater, R.layout.fragment_partner_main_view, null, false, component);
  }

  /**
   * Binds a view that was inflated from fragment_partner_main_view elsewhere, using the default
   * component.
   */
  public static FragmentPartnerMainViewBinding bindTo(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartnerMainViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPartnerMainViewBinding)bind(component, view, R.layout.fragment_partner_main_view);
  }
}
