/*
 * Dagger members injector for RepairMainActivity. It keeps a RepairViewModel provider, and each
 * injectMembers call passes the activity and one view model from that provider to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.repair;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.RepairViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairMainActivityInjector implements MembersInjector<RepairMainActivity> {
  private final Provider<RepairViewModel> viewModelProvider;

  public RepairMainActivityInjector(Provider<RepairViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<RepairMainActivity> create(
      Provider<RepairViewModel> mViewModelProvider) {
    return new RepairMainActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(RepairMainActivity instance) {
    // The provider is asked for a view model when injection happens, not when the injector is
    // built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
