/*
 * Dagger members injector for ChargingCostActivity. Each injectMembers call obtains a
 * ReportingCostViewModel from the provider and hands it to BaseActivityViewModelInjector, which
 * sets it on the activity; create is a static factory equal to the constructor.
 */
package com.galrato.module.service.ui.carmanager.chargingcost;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.ReportingCostViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChargingCostActivityMembersInjector implements MembersInjector<ChargingCostActivity> {
  private final Provider<ReportingCostViewModel> viewModelProvider;

  public ChargingCostActivityMembersInjector(
      Provider<ReportingCostViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChargingCostActivity> create(
      Provider<ReportingCostViewModel> viewModelProvider) {
    return new ChargingCostActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ChargingCostActivity instance) {
    // get() runs once per injection; the provider's scope decides whether the activity gets a new
    // or shared view model.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
