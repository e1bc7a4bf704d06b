/*
 * Dagger members injector for CarSelectColorFragment: it wraps a CarSelectColorViewModel provider,
 * and injectMembers forwards the fragment plus one value from it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.CarSelectColorViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSelectColorFragmentInjector implements MembersInjector<CarSelectColorFragment> {
  private final Provider<CarSelectColorViewModel> viewModelProvider;

  public CarSelectColorFragmentInjector(Provider<CarSelectColorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarSelectColorFragment> create(
      Provider<CarSelectColorViewModel> viewModelProvider) {
    return new CarSelectColorFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CarSelectColorFragment instance) {
    // The value comes from a get() made during this call, not from a value cached when the
    // injector was built.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
