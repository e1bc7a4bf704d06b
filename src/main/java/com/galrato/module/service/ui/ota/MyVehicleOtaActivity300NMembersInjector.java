/*
 * Supplies a MyVehicleOtaActivity300N with a MyVehicleOtaViewModel300N for Dagger. The provider
 * kept from construction is read each time injectMembers runs, and the result goes to the
 * activity-side helper.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVehicleOtaActivity300NMembersInjector implements MembersInjector<MyVehicleOtaActivity300N> {
  private final Provider<MyVehicleOtaViewModel300N> viewModelProvider;

  public MyVehicleOtaActivity300NMembersInjector(Provider<MyVehicleOtaViewModel300N> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MyVehicleOtaActivity300N> create(
      Provider<MyVehicleOtaViewModel300N> mViewModelProvider) {
    // Static factory that returns the interface type and has the same effect as the public
    // constructor.
    return new MyVehicleOtaActivity300NMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MyVehicleOtaActivity300N instance) {
    // Uses BaseActivityViewModelInjector, the activity counterpart of the helper the fragment
    // injectors call.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
