/*
 * Supplies SetAddressActivity's view model during Dagger member injection: each injectMembers call
 * takes one instance from the provider and hands it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.map.ui.address;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.map.viewmodel.SetAddressViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetAddressMembersInjector implements MembersInjector<SetAddressActivity> {
  private final Provider<SetAddressViewModel> viewModelProvider;

  public SetAddressMembersInjector(Provider<SetAddressViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  /**
   * Factory form of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SetAddressActivity> create(
      Provider<SetAddressViewModel> mViewModelProvider) {
    return new SetAddressMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(SetAddressActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
