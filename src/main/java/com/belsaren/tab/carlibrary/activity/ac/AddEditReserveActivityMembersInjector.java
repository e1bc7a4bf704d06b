package com.belsaren.tab.carlibrary.activity.ac;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel;

import ga.g_2;

import javax.inject.Provider;

/**
 * Sets the activity's view model from the provider through BaseActivityViewModelInjector. Each
 * injectMembers call asks the provider again.
 */
public final class AddEditReserveActivityMembersInjector implements g_2<AddEditReserveActivity> {
  private final Provider<AddEditReserveViewModel> viewModelProvider;

  public AddEditReserveActivityMembersInjector(
      Provider<AddEditReserveViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static g_2<AddEditReserveActivity> create(
      Provider<AddEditReserveViewModel> viewModelProvider) {
    return new AddEditReserveActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddEditReserveActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
