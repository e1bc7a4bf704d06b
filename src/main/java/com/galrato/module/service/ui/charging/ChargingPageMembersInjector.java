/*
 * Dagger members injector for ChargingPageFragment. create wraps a ChargingHistoryViewModel
 * provider, and injectMembers takes one view model from that provider and passes it to the shared
 * base-fragment helper, which stores it on the fragment.
 */
package com.galrato.module.service.ui.charging;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.ChargingHistoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargingPageMembersInjector implements MembersInjector<ChargingPageFragment> {
  private final Provider<ChargingHistoryViewModel> viewModelProvider;

  public ChargingPageMembersInjector(Provider<ChargingHistoryViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ChargingPageFragment> create(Provider<ChargingHistoryViewModel> mViewModelProvider) {
    return new ChargingPageMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ChargingPageFragment instance) {
    // get is called on every injection, so the provider's own scoping decides whether repeated
    // injections share one view model instance.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
