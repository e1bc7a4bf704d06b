/*
 * Gives a ChargingManagerActivity its ChargingManagerViewModel. The constructor or create stores a
 * provider. Each injectMembers call takes one view model from that provider and passes it, with
 * the activity, to BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.service.ui.carmanager.chargingmanager;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.ChargingManagerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargingManagerActivity_MembersInjector implements MembersInjector<ChargingManagerActivity> {
  private final Provider<ChargingManagerViewModel> viewModelProvider;

  public ChargingManagerActivity_MembersInjector(
      Provider<ChargingManagerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChargingManagerActivity> create(
      Provider<ChargingManagerViewModel> viewModelProvider) {
    return new ChargingManagerActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ChargingManagerActivity instance) {
    // get() runs once per injection. The provider's binding decides whether each call yields a new
    // or a shared view model.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
