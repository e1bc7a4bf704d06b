/*
 * Declares the binding type for the fragment_service layout. It holds final references to the ad
 * pager, its indicator and container, the two service lists and the two section titles, plus two
 * bindable variables: a fragment and a view model. Instances come from the static inflate and
 * bindView factories, which pass R.layout.fragment_service to the data binding runtime and cast
 * the result to this type. The setters are abstract, so the implementing subclass decides what
 * setting each variable does. The two section views are not passed in; the constructor takes them
 * from the title views' parents.
 */
package com.galrato.module.service.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.ServiceFragment;
import com.galrato.module.service.viewmodel.ServiceFragmentViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final RecyclerView rvRecommendService;

  @NonNull
  public final RecyclerView rvUserService;

  @NonNull
  public final TextView afterSaleTitle;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final ViewPager vpAd;

  /** The section entranceTitle heads (its parent). */
  @NonNull
  public final View layoutOwnerService;

  /** The section afterSaleTitle heads (its parent). */
  @NonNull
  public final View layoutAfterSaleService;

  @Bindable
  public ServiceFragment fragment;

  @Bindable
  public ServiceFragmentViewModel viewModel;

  /**
   * Each view argument is stored under a field whose name differs from the parameter: for example,
   * recycleAfterSale becomes rvRecommendService and recycleService becomes rvUserService. The
   * subclass must pass the views in this parameter order.
   */
  public FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicatorAd, LinearLayout llAd, RecyclerView recycleAfterSale,
      RecyclerView recycleService, TextView tvAfterSaleTitle, TextView tvEntranceTitle,
      ViewPager viewPagerAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicatorAd;
    this.adContainer = llAd;
    this.rvRecommendService = recycleAfterSale;
    this.rvUserService = recycleService;
    this.afterSaleTitle = tvAfterSaleTitle;
    this.entranceTitle = tvEntranceTitle;
    this.vpAd = viewPagerAd;
    // These two lines read fields assigned just above, so they must stay after the title
    // assignments. The cast requires each title's parent to be a View, such as the ViewGroup that
    // holds the title.
    this.layoutOwnerService = (View) entranceTitle.getParent();
    this.layoutAfterSaleService = (View) afterSaleTitle.getParent();
  }

  public abstract void setFragment(@Nullable ServiceFragment fragment);

  @Nullable
  public ServiceFragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable ServiceFragmentViewModel viewModel);

  @Nullable
  public ServiceFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view group, so the inflated root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one below are the only ones that name the layout id; the
    // one- and three-argument overloads only fill in the default component.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
  }

  public static FragmentServiceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view was inflated from
    // fragment_service.
    return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
  }
}
