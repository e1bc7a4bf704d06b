/*
 * Dagger members injector for RpaConnectFragment. It keeps an RpaViewModel provider, and each
 * injectMembers call passes the fragment and one view model from that provider to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.rpa;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.RpaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpaConnectFragmentInjector implements MembersInjector<RpaConnectFragment> {
  private final Provider<RpaViewModel> viewModelProvider;

  public RpaConnectFragmentInjector(Provider<RpaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<RpaConnectFragment> create(
      Provider<RpaViewModel> mViewModelProvider) {
    return new RpaConnectFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(RpaConnectFragment instance) {
    // The view model is fetched at injection time, not when the injector is built.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
