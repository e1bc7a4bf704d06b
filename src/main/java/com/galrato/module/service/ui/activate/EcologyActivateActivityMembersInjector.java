/*
 * Dagger members injector for EcologyActivateActivity: each injectMembers call takes one
 * EcologyActivateViewModel from the provider and gives it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel; create is a static factory that does the same as
 * the constructor.
 */
package com.galrato.module.service.ui.activate;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.EcologyActivateViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcologyActivateActivityMembersInjector
    implements MembersInjector<EcologyActivateActivity> {
  /**
   * Asked again on every injection instead of once at construction.
   */
  private final Provider<EcologyActivateViewModel> viewModelProvider;

  public EcologyActivateActivityMembersInjector(
      Provider<EcologyActivateViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EcologyActivateActivity> create(
      Provider<EcologyActivateViewModel> viewModelProvider) {
    return new EcologyActivateActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EcologyActivateActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
