/*
 * Supplies the member injector for BusinessDetailActivity. It holds a provider of
 * BusinessDetailViewModel, and each injectMembers call passes the activity and one view model from
 * that provider to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.BusinessDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessDetailMembersInjector implements MembersInjector<BusinessDetailActivity> {
  private final Provider<BusinessDetailViewModel> viewModelProvider;

  public BusinessDetailMembersInjector(Provider<BusinessDetailViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<BusinessDetailActivity> create(
      Provider<BusinessDetailViewModel> mViewModelProvider) {
    return new BusinessDetailMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(BusinessDetailActivity instance) {
    // The view model comes from the provider at injection time, not at construction.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
