/*
 * Dagger members injector for ReserveListActivity: each injectMembers call obtains a
 * ReserveAcListViewModel from the provider and passes it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.activity.ac;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.ReserveAcListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveListActivityMembersInjector implements MembersInjector<ReserveListActivity> {
  private final Provider<ReserveAcListViewModel> viewModelProvider;

  public ReserveListActivityMembersInjector(Provider<ReserveAcListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReserveListActivity> create(
      Provider<ReserveAcListViewModel> viewModelProvider) {
    return new ReserveListActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReserveListActivity instance) {
    // get() is called on every injection, so the provider's scoping decides whether the view model
    // is shared.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
