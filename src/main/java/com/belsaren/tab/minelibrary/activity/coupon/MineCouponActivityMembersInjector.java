/*
 * Pairs a MineCouponActivity with a MineCouponViewModel: the provider given at construction is
 * stored and only queried when injectMembers runs, then the result goes to
 * BaseActivityViewModelInjector.
 */
package com.belsaren.tab.minelibrary.activity.coupon;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.MineCouponViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCouponActivityMembersInjector implements MembersInjector<MineCouponActivity> {
  private final Provider<MineCouponViewModel> viewModelProvider;

  public MineCouponActivityMembersInjector(Provider<MineCouponViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MineCouponActivity> create(
      Provider<MineCouponViewModel> mViewModelProvider) {
    return new MineCouponActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MineCouponActivity instance) {
    // Nothing is fetched before this point, so creating the injector does not itself ask the
    // provider for a view model.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
