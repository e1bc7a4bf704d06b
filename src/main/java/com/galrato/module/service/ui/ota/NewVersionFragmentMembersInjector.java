/*
 * Supplies a NewVersionFragment with a MyVehicleOtaViewModel for Dagger. The provider saved at
 * construction is read only in injectMembers, and its value goes to BaseFragmentMembersInjector.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVersionFragmentMembersInjector implements MembersInjector<NewVersionFragment> {
  private final Provider<MyVehicleOtaViewModel> viewModelProvider;

  public NewVersionFragmentMembersInjector(Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<NewVersionFragment> create(
      Provider<MyVehicleOtaViewModel> mViewModelProvider) {
    return new NewVersionFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(NewVersionFragment instance) {
    // One get per injection; whether repeated calls return one shared view model depends on how
    // the provider is bound.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
