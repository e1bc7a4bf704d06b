/*
 * Dagger members injector for CarMainFragment: create or the constructor stores a CarMainViewModel
 * provider, and injectMembers passes the fragment with that provider's value to the base-fragment
 * helper.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.CarMainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarMainFragmentInjector implements MembersInjector<CarMainFragment> {
  private final Provider<CarMainViewModel> viewModelProvider;

  public CarMainFragmentInjector(Provider<CarMainViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarMainFragment> create(
      Provider<CarMainViewModel> viewModelProvider) {
    return new CarMainFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CarMainFragment instance) {
    // The provider is asked anew on every call, so injecting two fragments makes two get() calls.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
