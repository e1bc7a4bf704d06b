/*
 * Supplies a MyVehicleOtaActivity with a MyVehicleOtaViewModel for Dagger; injectMembers takes one
 * value from the stored provider per call and hands it to BaseActivityViewModelInjector.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVehicleOtaActivityMembersInjector implements MembersInjector<MyVehicleOtaActivity> {
  /**
   * Stays unread until injection, so the view model is obtained when an activity is injected, not
   * when this injector is built.
   */
  private final Provider<MyVehicleOtaViewModel> viewModelProvider;

  public MyVehicleOtaActivityMembersInjector(Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<MyVehicleOtaActivity> create(
      Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    return new MyVehicleOtaActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MyVehicleOtaActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
