/*
 * Injects HistoryCouponActivity with its view model by drawing one HistoryCouponViewModel from the
 * stored provider per injectMembers call and handing both to the shared base helper.
 */
package com.belsaren.tab.minelibrary.activity.coupon;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.HistoryCouponViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryCouponActivityMembersInjector implements MembersInjector<HistoryCouponActivity> {
  private final Provider<HistoryCouponViewModel> viewModelProvider;

  public HistoryCouponActivityMembersInjector(
      Provider<HistoryCouponViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  /**
   * Static factory equivalent to the public constructor, returning the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<HistoryCouponActivity> create(
      Provider<HistoryCouponViewModel> mViewModelProvider) {
    return new HistoryCouponActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(HistoryCouponActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
