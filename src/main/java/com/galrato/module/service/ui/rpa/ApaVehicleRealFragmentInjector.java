/*
 * Dagger members injector for ApaVehicleRealFragment. It keeps an ApaViewModel provider, and each
 * injectMembers call passes the fragment and one view model from that provider to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.rpa;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.ApaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApaVehicleRealFragmentInjector implements MembersInjector<ApaVehicleRealFragment> {
  private final Provider<ApaViewModel> viewModelProvider;

  public ApaVehicleRealFragmentInjector(Provider<ApaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ApaVehicleRealFragment> create(
      Provider<ApaViewModel> mViewModelProvider) {
    return new ApaVehicleRealFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ApaVehicleRealFragment instance) {
    // The provider is asked for a view model when injection happens, not when the injector is
    // built.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
