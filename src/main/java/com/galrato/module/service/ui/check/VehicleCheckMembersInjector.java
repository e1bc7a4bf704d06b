/*
 * Dagger members injector for VehicleCheckActivity. create wraps a VehicleCheckViewModel provider,
 * and injectMembers takes one view model from that provider and passes it to the shared
 * base-activity helper, which stores it on the activity.
 */
package com.galrato.module.service.ui.check;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.VehicleCheckViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleCheckMembersInjector implements MembersInjector<VehicleCheckActivity> {
  private final Provider<VehicleCheckViewModel> viewModelProvider;

  public VehicleCheckMembersInjector(Provider<VehicleCheckViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<VehicleCheckActivity> create(Provider<VehicleCheckViewModel> mViewModelProvider) {
    return new VehicleCheckMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(VehicleCheckActivity instance) {
    // get is called on every injection, so the provider's own scoping decides whether repeated
    // injections share one view model instance.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
