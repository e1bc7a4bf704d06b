/*
 * Gives a BindCarSureActivity its BindCarViewModel once Dagger has built it. The constructor and
 * create only store the provider, and the view model is fetched later, when injectMembers runs.
 */
package com.belsaren.tab.carlibrary.activity.bind;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarSureActivityMembersInjector implements MembersInjector<BindCarSureActivity> {
  private final Provider<BindCarViewModel> viewModelProvider;

  public BindCarSureActivityMembersInjector(Provider<BindCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BindCarSureActivity> create(
      Provider<BindCarViewModel> viewModelProvider) {
    return new BindCarSureActivityMembersInjector(viewModelProvider);
  }

  /**
   * Calls provider.get() on each injection and passes the result, with the activity, to the shared
   * activity helper.
   */
  @Override
  public void injectMembers(BindCarSureActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
