/*
 * Builds the members injector for CouponApplicableStoreActivity: create wraps a view-model
 * provider, and each injectMembers call takes one CouponApplicableStoreViewModel from it and
 * passes it, with the activity, to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.coupon;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.CouponApplicableStoreViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponApplicableStoreActivityMembersInjector implements MembersInjector<CouponApplicableStoreActivity> {
  private final Provider<CouponApplicableStoreViewModel> viewModelProvider;

  public CouponApplicableStoreActivityMembersInjector(
      Provider<CouponApplicableStoreViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CouponApplicableStoreActivity> create(
      Provider<CouponApplicableStoreViewModel> mViewModelProvider) {
    return new CouponApplicableStoreActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CouponApplicableStoreActivity instance) {
    // get() is called on every injection, so each activity instance is paired with whatever the
    // provider yields at that moment.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
