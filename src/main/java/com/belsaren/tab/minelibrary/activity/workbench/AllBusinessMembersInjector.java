/*
 * Supplies the member injector for AllBusinessActivity. It holds a provider of
 * AllBusinessViewModel, and each injectMembers call passes the activity and one view model from
 * that provider to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.AllBusinessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllBusinessMembersInjector implements MembersInjector<AllBusinessActivity> {
  private final Provider<AllBusinessViewModel> viewModelProvider;

  public AllBusinessMembersInjector(Provider<AllBusinessViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AllBusinessActivity> create(
      Provider<AllBusinessViewModel> mViewModelProvider) {
    return new AllBusinessMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AllBusinessActivity instance) {
    // The view model is taken from the provider at each injection, not cached in this class.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
