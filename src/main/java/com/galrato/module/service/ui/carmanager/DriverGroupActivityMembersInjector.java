/*
 * Dagger members injector for DriverGroupActivity. Each injectMembers call obtains a
 * DriverGroupViewModel from the provider and installs it on the activity via
 * BaseActivityViewModelInjector; create just calls the constructor.
 */
package com.galrato.module.service.ui.carmanager;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DriverGroupActivityMembersInjector implements MembersInjector<DriverGroupActivity> {
  private final Provider<DriverGroupViewModel> viewModelProvider;

  public DriverGroupActivityMembersInjector(Provider<DriverGroupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DriverGroupActivity> create(
      Provider<DriverGroupViewModel> viewModelProvider) {
    return new DriverGroupActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DriverGroupActivity instance) {
    // The provider is asked on each injection, so sharing the view model depends on its scope.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
