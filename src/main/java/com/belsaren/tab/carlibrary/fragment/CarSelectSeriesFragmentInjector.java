/*
 * Dagger members injector for CarSelectSeriesFragment: create builds it around a
 * CarSelectSeriesViewModel provider, and injectMembers passes the fragment and that provider's
 * value to the base-fragment helper.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.CarSelectSeriesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSelectSeriesFragmentInjector implements MembersInjector<CarSelectSeriesFragment> {
  private final Provider<CarSelectSeriesViewModel> viewModelProvider;

  public CarSelectSeriesFragmentInjector(Provider<CarSelectSeriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CarSelectSeriesFragment> create(
      Provider<CarSelectSeriesViewModel> viewModelProvider) {
    return new CarSelectSeriesFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CarSelectSeriesFragment instance) {
    // A single get() per call supplies the value handed over together with the fragment.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
