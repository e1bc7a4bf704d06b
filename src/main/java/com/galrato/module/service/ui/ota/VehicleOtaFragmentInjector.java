/*
 * Dagger members injector for VehicleOtaFragment. It holds a MyVehicleOtaViewModel provider, and
 * each injectMembers call passes the fragment and one view model from that provider to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleOtaFragmentInjector implements MembersInjector<VehicleOtaFragment> {
  private final Provider<MyVehicleOtaViewModel> viewModelProvider;

  public VehicleOtaFragmentInjector(Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<VehicleOtaFragment> create(
      Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    return new VehicleOtaFragmentInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(VehicleOtaFragment instance) {
    // The provider is asked for a view model when injection happens, not when the injector is
    // built.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
