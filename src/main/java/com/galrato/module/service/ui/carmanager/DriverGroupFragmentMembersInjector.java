/*
 * Dagger members injector for DriverGroupFragment. Each injectMembers call fetches a
 * DriverGroupViewModel from the provider and hands it to BaseFragmentMembersInjector for the
 * fragment; create only wraps the constructor.
 */
package com.galrato.module.service.ui.carmanager;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DriverGroupFragmentMembersInjector implements MembersInjector<DriverGroupFragment> {
  private final Provider<DriverGroupViewModel> viewModelProvider;

  public DriverGroupFragmentMembersInjector(Provider<DriverGroupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DriverGroupFragment> create(
      Provider<DriverGroupViewModel> viewModelProvider) {
    return new DriverGroupFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DriverGroupFragment instance) {
    // A get() per injection; the provider's scope decides whether the instance is shared or fresh.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
