/*
 * Connects Dagger member injection to AddFenceFragment. The static create factory wraps a provider
 * of AddFenceViewModel, and each injectMembers call takes a value from it and passes it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui.fence.add;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddFenceFragmentInjector implements MembersInjector<AddFenceFragment> {
  private final Provider<AddFenceViewModel> viewModelProvider;

  public AddFenceFragmentInjector(Provider<AddFenceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AddFenceFragment instance) {
    // The provider is asked for a value on every call, so whether fragments share one view model
    // depends on how the provider is bound.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<AddFenceFragment> create(
      Provider<AddFenceViewModel> viewModelProvider) {
    return new AddFenceFragmentInjector(viewModelProvider);
  }
}
