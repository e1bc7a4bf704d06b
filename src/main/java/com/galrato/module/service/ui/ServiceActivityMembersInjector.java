/*
 * Dagger members injector for ServiceActivity: on each injectMembers call it takes one
 * ServiceViewModel from the provider and passes it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.ServiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivityMembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<ServiceViewModel> viewModelProvider;

  public ServiceActivityMembersInjector(Provider<ServiceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<ServiceViewModel> viewModelProvider) {
    return new ServiceActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    // The provider is asked again on every call, so the activity gets whatever instance the
    // provider hands out at that moment.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
