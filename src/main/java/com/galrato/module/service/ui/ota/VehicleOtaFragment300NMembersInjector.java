/*
 * Supplies a VehicleOtaFragment300N with a MyVehicleOtaViewModel300N for Dagger; injectMembers
 * reads the stored provider once per call and passes the value to BaseFragmentMembersInjector.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleOtaFragment300NMembersInjector implements MembersInjector<VehicleOtaFragment300N> {
  /**
   * Stored unread, so the view model is not obtained until a fragment is injected.
   */
  private final Provider<MyVehicleOtaViewModel300N> viewModelProvider;

  public VehicleOtaFragment300NMembersInjector(Provider<MyVehicleOtaViewModel300N> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<VehicleOtaFragment300N> create(
      Provider<MyVehicleOtaViewModel300N> mViewModelProvider) {
    return new VehicleOtaFragment300NMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(VehicleOtaFragment300N instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
