/*
 * Member injector that gives SetFenceAddressFragment its AddFenceViewModel. The create factory
 * stores the provider, and each injectMembers call fetches one value and passes it with the
 * fragment to BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.fence.add;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SetFenceAddressFragmentInjector
    implements MembersInjector<SetFenceAddressFragment> {
  private final Provider<AddFenceViewModel> viewModelProvider;

  public SetFenceAddressFragmentInjector(Provider<AddFenceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SetFenceAddressFragment instance) {
    // The provider is read on every call, so whether the same view model is shared depends on how
    // the provider is bound.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<SetFenceAddressFragment> create(
      Provider<AddFenceViewModel> viewModelProvider) {
    return new SetFenceAddressFragmentInjector(viewModelProvider);
  }
}
