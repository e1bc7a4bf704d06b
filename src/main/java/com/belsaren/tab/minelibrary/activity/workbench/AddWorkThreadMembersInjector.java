/*
 * Supplies the member injector for AddWorkThreadActivity. It holds a provider of
 * AddWorkThreadViewModel, and each injectMembers call passes the activity and one view model from
 * that provider to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkThreadMembersInjector implements MembersInjector<AddWorkThreadActivity> {
  private final Provider<AddWorkThreadViewModel> viewModelProvider;

  public AddWorkThreadMembersInjector(Provider<AddWorkThreadViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AddWorkThreadActivity> create(
      Provider<AddWorkThreadViewModel> mViewModelProvider) {
    return new AddWorkThreadMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AddWorkThreadActivity instance) {
    // The provider is read on every call, not when the injector is built.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
