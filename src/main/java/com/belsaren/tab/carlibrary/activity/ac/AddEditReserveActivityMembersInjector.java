/*
 * Dagger members injector for AddEditReserveActivity: on each injectMembers call it pulls an
 * AddEditReserveViewModel from its provider and hands it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.activity.ac;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditReserveActivityMembersInjector implements MembersInjector<AddEditReserveActivity> {
  private final Provider<AddEditReserveViewModel> viewModelProvider;

  public AddEditReserveActivityMembersInjector(
      Provider<AddEditReserveViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddEditReserveActivity> create(
      Provider<AddEditReserveViewModel> viewModelProvider) {
    return new AddEditReserveActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddEditReserveActivity instance) {
    // A fresh get() per injection means the provider's scoping decides whether instances are
    // shared.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
