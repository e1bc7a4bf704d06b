/*
 * Dagger members injector for CarSelectOptionalFragment: it holds a CarSelectOptionalViewModel
 * provider, and injectMembers gives the fragment one value from it through
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.CarSelectOptionalViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSelectOptionalFragmentInjector implements MembersInjector<CarSelectOptionalFragment> {
  private final Provider<CarSelectOptionalViewModel> viewModelProvider;

  public CarSelectOptionalFragmentInjector(Provider<CarSelectOptionalViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarSelectOptionalFragment> create(
      Provider<CarSelectOptionalViewModel> viewModelProvider) {
    return new CarSelectOptionalFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CarSelectOptionalFragment instance) {
    // The provider is queried at injection time, so what the fragment gets depends on that
    // provider's state when this runs.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
