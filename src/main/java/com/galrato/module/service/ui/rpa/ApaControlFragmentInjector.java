/*
 * Dagger members injector for ApaControlFragment. It keeps an ApaViewModel provider, and each
 * injectMembers call passes the fragment and one view model from that provider to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.rpa;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.ApaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApaControlFragmentInjector implements MembersInjector<ApaControlFragment> {
  private final Provider<ApaViewModel> viewModelProvider;

  public ApaControlFragmentInjector(Provider<ApaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ApaControlFragment> create(
      Provider<ApaViewModel> mViewModelProvider) {
    return new ApaControlFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ApaControlFragment instance) {
    // The view model is fetched at injection time, not when the injector is built.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
