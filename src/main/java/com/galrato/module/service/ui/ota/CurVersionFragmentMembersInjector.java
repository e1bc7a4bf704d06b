/*
 * Supplies a CurVersionFragment with its view model for Dagger: the stored provider is asked for a
 * MyVehicleOtaViewModel at each injection, and the result goes to the shared fragment helper.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurVersionFragmentMembersInjector implements MembersInjector<CurVersionFragment> {
  private final Provider<MyVehicleOtaViewModel> viewModelProvider;

  public CurVersionFragmentMembersInjector(Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CurVersionFragment> create(
      Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    return new CurVersionFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CurVersionFragment instance) {
    // The provider is read here and not in the constructor, so each call asks it afresh.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
