/*
 * Dagger members injector for CarSelectModelFragment: the stored CarSelectModelViewModel provider
 * is read on each injectMembers call, and its value goes with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSelectModelFragmentInjector implements MembersInjector<CarSelectModelFragment> {
  private final Provider<CarSelectModelViewModel> viewModelProvider;

  public CarSelectModelFragmentInjector(Provider<CarSelectModelViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarSelectModelFragment> create(
      Provider<CarSelectModelViewModel> viewModelProvider) {
    return new CarSelectModelFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CarSelectModelFragment instance) {
    // get() runs once per call, so repeated injection of one fragment passes a fresh get() result
    // each time.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
