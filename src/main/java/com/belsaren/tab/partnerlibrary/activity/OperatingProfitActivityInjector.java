/*
 * Dagger members injector for OperatingProfitActivity: injectMembers draws one
 * OperatingProfitViewModel from the provider per call and passes it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.partnerlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatingProfitActivityInjector implements MembersInjector<OperatingProfitActivity> {
  private final Provider<OperatingProfitViewModel> viewModelProvider;

  public OperatingProfitActivityInjector(Provider<OperatingProfitViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor, letting callers build the injector
   * from a provider alone.
   */
  public static MembersInjector<OperatingProfitActivity> create(
      Provider<OperatingProfitViewModel> mViewModelProvider) {
    return new OperatingProfitActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(OperatingProfitActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
