/*
 * Supplies a NewVersionFragment300N with a MyVehicleOtaViewModel300N for Dagger; each
 * injectMembers call takes one value from the stored provider and passes it to
 * BaseFragmentMembersInjector.
 */
package com.galrato.module.service.ui.ota;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVersionFragment300NMembersInjector implements MembersInjector<NewVersionFragment300N> {
  private final Provider<MyVehicleOtaViewModel300N> viewModelProvider;

  public NewVersionFragment300NMembersInjector(Provider<MyVehicleOtaViewModel300N> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<NewVersionFragment300N> create(
      Provider<MyVehicleOtaViewModel300N> mViewModelProvider) {
    // Static factory with the same effect as the constructor, typed as the MembersInjector
    // interface.
    return new NewVersionFragment300NMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(NewVersionFragment300N instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
