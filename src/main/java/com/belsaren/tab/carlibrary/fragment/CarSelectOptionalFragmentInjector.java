package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.CarSelectOptionalViewModel;

import ga.g_2;

import javax.inject.Provider;

/**
 * Supplies the optional-selection fragment's view model through BaseFragmentMembersInjector.
 */
public final class CarSelectOptionalFragmentInjector implements g_2<CarSelectOptionalFragment> {
  private final Provider<CarSelectOptionalViewModel> viewModelProvider;

  public CarSelectOptionalFragmentInjector(Provider<CarSelectOptionalViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static g_2<CarSelectOptionalFragment> create(
      Provider<CarSelectOptionalViewModel> viewModelProvider) {
    return new CarSelectOptionalFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CarSelectOptionalFragment instance) {
    // Each call asks the provider again, so sharing depends on the provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
