/*
 * Dagger members injector for NoVehicleFragment: a NoVehicleViewModel provider is kept, and
 * injectMembers hands the fragment plus that provider's value to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.NoVehicleViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoVehicleFragmentInjector implements MembersInjector<NoVehicleFragment> {
  private final Provider<NoVehicleViewModel> viewModelProvider;

  public NoVehicleFragmentInjector(Provider<NoVehicleViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NoVehicleFragment> create(
      Provider<NoVehicleViewModel> viewModelProvider) {
    return new NoVehicleFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NoVehicleFragment instance) {
    // get() is called on every injection, so each call passes along whatever the provider returns
    // then.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
