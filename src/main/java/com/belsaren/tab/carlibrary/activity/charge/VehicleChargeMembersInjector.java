/*
 * Implements Dagger member injection for VehicleChargeActivity. It keeps the view model provider
 * and, on each injectMembers call, passes a freshly provided instance to
 * BaseActivityViewModelInjector along with the activity.
 */
package com.belsaren.tab.carlibrary.activity.charge;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleChargeMembersInjector implements MembersInjector<VehicleChargeActivity> {
    private final Provider<VehicleChargeViewModel> viewModelProvider;


    public VehicleChargeMembersInjector(Provider<VehicleChargeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<VehicleChargeActivity> create(Provider<VehicleChargeViewModel> viewModelProvider) {
        return new VehicleChargeMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(VehicleChargeActivity instance) {
        // Whether this instance is new or shared depends only on how the provider is scoped.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
