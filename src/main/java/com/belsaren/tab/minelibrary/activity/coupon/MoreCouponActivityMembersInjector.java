/*
 * Supplies MoreCouponActivity with a MoreCouponViewModel taken from the held provider, delegating
 * the assignment to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.coupon;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.MoreCouponViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreCouponActivityMembersInjector implements MembersInjector<MoreCouponActivity> {
  /**
   * Final and set once in the constructor, then shared by every injectMembers call on this
   * injector.
   */
  private final Provider<MoreCouponViewModel> viewModelProvider;

  public MoreCouponActivityMembersInjector(Provider<MoreCouponViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MoreCouponActivity> create(
      Provider<MoreCouponViewModel> mViewModelProvider) {
    return new MoreCouponActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MoreCouponActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
