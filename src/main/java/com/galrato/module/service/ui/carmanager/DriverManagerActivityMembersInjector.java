/*
 * Dagger members injector for DriverManagerActivity. Unlike the driver group screens it injects a
 * CommonViewModel, taking one from the provider on each injectMembers call and installing it via
 * BaseActivityViewModelInjector; create wraps the constructor.
 */
package com.galrato.module.service.ui.carmanager;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.model.CommonViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DriverManagerActivityMembersInjector implements MembersInjector<DriverManagerActivity> {
  private final Provider<CommonViewModel> viewModelProvider;

  public DriverManagerActivityMembersInjector(
      Provider<CommonViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DriverManagerActivity> create(
      Provider<CommonViewModel> viewModelProvider) {
    return new DriverManagerActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DriverManagerActivity instance) {
    // The binding's scope decides whether the instance is new or shared.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
