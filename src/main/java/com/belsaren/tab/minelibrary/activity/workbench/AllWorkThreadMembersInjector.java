/*
 * Supplies the member injector for AllWorkThreadActivity. It holds a provider of
 * AllWorkThreadViewModel, and each injectMembers call passes the activity and one view model from
 * that provider to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.AllWorkThreadViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllWorkThreadMembersInjector implements MembersInjector<AllWorkThreadActivity> {
  private final Provider<AllWorkThreadViewModel> viewModelProvider;

  public AllWorkThreadMembersInjector(Provider<AllWorkThreadViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AllWorkThreadActivity> create(
      Provider<AllWorkThreadViewModel> mViewModelProvider) {
    return new AllWorkThreadMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AllWorkThreadActivity instance) {
    // The provider is queried on every call, so nothing is cached between injections.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
