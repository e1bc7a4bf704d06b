/*
 * Dagger members injector for ServiceSmallFragment: unlike its siblings it supplies the base
 * module's CommonViewModel, handing the fragment and one value from that provider to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.model.CommonViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceSmallFragmentInjector implements MembersInjector<ServiceSmallFragment> {
  private final Provider<CommonViewModel> viewModelProvider;

  public ServiceSmallFragmentInjector(Provider<CommonViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ServiceSmallFragment> create(
      Provider<CommonViewModel> viewModelProvider) {
    return new ServiceSmallFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ServiceSmallFragment instance) {
    // The value is obtained from the provider while this call runs, not when the injector is
    // built.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
