/*
 * Dagger members injector for DriverGroupEditFragment. Each injectMembers call fetches a
 * DriverGroupViewModel from the provider and passes it to BaseFragmentMembersInjector to set on
 * the fragment; create is the static factory wrapping the constructor.
 */
package com.galrato.module.service.ui.carmanager;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DriverGroupEditFragmentMembersInjector implements MembersInjector<DriverGroupEditFragment> {
  private final Provider<DriverGroupViewModel> viewModelProvider;

  public DriverGroupEditFragmentMembersInjector(Provider<DriverGroupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DriverGroupEditFragment> create(
      Provider<DriverGroupViewModel> viewModelProvider) {
    return new DriverGroupEditFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DriverGroupEditFragment instance) {
    // Whether this view model is the same one the activity holds depends on the provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
