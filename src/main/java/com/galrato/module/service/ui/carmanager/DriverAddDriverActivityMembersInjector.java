/*
 * Dagger members injector for DriverAddDriverActivity. On each injectMembers call it pulls a
 * DriverGroupViewModel from the provider and sets it on the activity through
 * BaseActivityViewModelInjector; create is a static factory equal to the constructor.
 */
package com.galrato.module.service.ui.carmanager;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DriverAddDriverActivityMembersInjector implements MembersInjector<DriverAddDriverActivity> {
  private final Provider<DriverGroupViewModel> viewModelProvider;

  public DriverAddDriverActivityMembersInjector(
      Provider<DriverGroupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DriverAddDriverActivity> create(
      Provider<DriverGroupViewModel> viewModelProvider) {
    return new DriverAddDriverActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DriverAddDriverActivity instance) {
    // One get() per injection; the binding's scope decides whether this instance is shared with
    // the other driver group screens.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
