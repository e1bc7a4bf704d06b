package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel;

import ga.g_2;

import javax.inject.Provider;

/**
 * Supplies the model-selection fragment's view model through BaseFragmentMembersInjector.
 */
public final class CarSelectModelFragmentInjector implements g_2<CarSelectModelFragment> {
  private final Provider<CarSelectModelViewModel> viewModelProvider;

  public CarSelectModelFragmentInjector(Provider<CarSelectModelViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static g_2<CarSelectModelFragment> create(
      Provider<CarSelectModelViewModel> viewModelProvider) {
    return new CarSelectModelFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CarSelectModelFragment instance) {
    // Each call asks the provider again, so sharing depends on the provider's scope.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
