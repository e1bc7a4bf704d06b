/*
 * Dagger members injector for BleSetActivity. injectMembers asks the provider for a
 * BleSetViewModel and hands it to the shared base-activity helper, which places it on the
 * activity. The static create method only wraps the constructor.
 */
package com.galrato.module.mine.ui.ble;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.BleSetViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSetActivityInjector implements MembersInjector<BleSetActivity> {
  private final Provider<BleSetViewModel> viewModelProvider;

  public BleSetActivityInjector(Provider<BleSetViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<BleSetActivity> create(Provider<BleSetViewModel> mViewModelProvider) {
    return new BleSetActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(BleSetActivity instance) {
    // The provider is queried on each injectMembers call, so each injection asks for a view model
    // again.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
