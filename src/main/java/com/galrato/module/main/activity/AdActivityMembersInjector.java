/*
 * Injects an AdViewModel into an AdActivity for Dagger: the Provider passed to the constructor or
 * to create is asked for a value on every injectMembers call, and that value goes with the
 * activity to BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.main.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.main.viewmodel.AdViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdActivityMembersInjector implements MembersInjector<AdActivity> {
  private final Provider<AdViewModel> viewModelProvider;

  public AdActivityMembersInjector(Provider<AdViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AdActivity> create(Provider<AdViewModel> mViewModelProvider) {
    return new AdActivityMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AdActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
