/*
 * Dagger members injector for DriverGroupNewFragment. Each injectMembers call takes a
 * DriverGroupViewModel from the provider and sets it on the fragment through
 * BaseFragmentMembersInjector; create is a static factory around the constructor.
 */
package com.galrato.module.service.ui.carmanager;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DriverGroupNewFragmentMembersInjector implements MembersInjector<DriverGroupNewFragment> {
  private final Provider<DriverGroupViewModel> viewModelProvider;

  public DriverGroupNewFragmentMembersInjector(Provider<DriverGroupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DriverGroupNewFragment> create(
      Provider<DriverGroupViewModel> viewModelProvider) {
    return new DriverGroupNewFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DriverGroupNewFragment instance) {
    // The provider is asked on every injection; its scope decides whether screens share the
    // instance.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
