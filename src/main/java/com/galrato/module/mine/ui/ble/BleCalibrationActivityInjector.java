/*
 * Dagger members injector for BleCalibrationActivity. Each injectMembers call asks the provider
 * for a BleCalibrationViewModel and stores it on the activity through the shared base-activity
 * helper. The static create method only wraps the constructor.
 */
package com.galrato.module.mine.ui.ble;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.BleCalibrationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleCalibrationActivityInjector implements MembersInjector<BleCalibrationActivity> {
  private final Provider<BleCalibrationViewModel> viewModelProvider;

  public BleCalibrationActivityInjector(Provider<BleCalibrationViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<BleCalibrationActivity> create(Provider<BleCalibrationViewModel> mViewModelProvider) {
    return new BleCalibrationActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(BleCalibrationActivity instance) {
    // The provider is read here at injection time, not when the injector is built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
