/*
 * Dagger members injector for RewardShoppingMallActivity: injectMembers calls the provider once
 * per call and passes the resulting RewardShoppingMallViewModel, together with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.partnerlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardShoppingMallActivityInjector implements MembersInjector<RewardShoppingMallActivity> {
  private final Provider<RewardShoppingMallViewModel> viewModelProvider;

  public RewardShoppingMallActivityInjector(
      Provider<RewardShoppingMallViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking only the view model provider.
   */
  public static MembersInjector<RewardShoppingMallActivity> create(
      Provider<RewardShoppingMallViewModel> mViewModelProvider) {
    return new RewardShoppingMallActivityInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(RewardShoppingMallActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
