/*
 * Dagger members injector for ServiceFragment: injectMembers takes one ServiceFragmentViewModel
 * from the provider and hands it, with the fragment, to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.service.ui;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.ServiceFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFragmentMembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServiceFragmentViewModel> viewModelProvider;

  public ServiceFragmentMembersInjector(Provider<ServiceFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<ServiceFragment> create(
      Provider<ServiceFragmentViewModel> viewModelProvider) {
    return new ServiceFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
