/*
 * Injects the view model into AddFenceToDoFragment for Dagger. The create factory keeps an
 * AddFenceViewModel provider, and injectMembers passes the provider's current value to
 * BaseFragmentMembersInjector.injectViewModel, which sets it on the given fragment.
 */
package com.galrato.module.service.ui.fence.add;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddFenceToDoFragmentInjector implements MembersInjector<AddFenceToDoFragment> {
  private final Provider<AddFenceViewModel> viewModelProvider;

  public AddFenceToDoFragmentInjector(Provider<AddFenceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AddFenceToDoFragment instance) {
    // A value is requested again on each injection, so reusing the injector does not by itself
    // reuse the same view model.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<AddFenceToDoFragment> create(
      Provider<AddFenceViewModel> viewModelProvider) {
    return new AddFenceToDoFragmentInjector(viewModelProvider);
  }
}
