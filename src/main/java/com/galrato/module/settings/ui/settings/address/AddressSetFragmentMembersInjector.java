/*
 * Dagger members injector for AddressSetFragment. It keeps a Provider for AddressSetViewModel, and
 * on each injectMembers call it takes one instance and passes it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.settings.ui.settings.address;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSetFragmentMembersInjector implements MembersInjector<AddressSetFragment> {
  private final Provider<AddressSetViewModel> viewModelProvider;

  public AddressSetFragmentMembersInjector(
      Provider<AddressSetViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AddressSetFragment> create(
      Provider<AddressSetViewModel> mViewModelProvider) {
    return new AddressSetFragmentMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AddressSetFragment instance) {
    // get() is called once per injection, so sharing of the view model depends on the provider's
    // scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
