/*
 * Supplies the member injector for AddBusinessOppActivity. It keeps a provider of
 * AddBusinessOppViewModel, and on each injectMembers call it hands the activity and one view model
 * taken from that provider to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBusinessOppMembersInjector implements MembersInjector<AddBusinessOppActivity> {
  private final Provider<AddBusinessOppViewModel> viewModelProvider;

  public AddBusinessOppMembersInjector(
      Provider<AddBusinessOppViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AddBusinessOppActivity> create(
      Provider<AddBusinessOppViewModel> mViewModelProvider) {
    return new AddBusinessOppMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AddBusinessOppActivity instance) {
    // The provider is asked at injection time rather than at construction, so each call gets
    // whatever instance the provider yields then.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
