/*
 * Supplies a VehicleStatusActivity with a VehicleStatusViewModel during Dagger member injection.
 * create wraps the provider, and injectMembers takes one model from it per call and hands the
 * activity and that model to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.VehicleStatusViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleStatusActivityInjector implements MembersInjector<VehicleStatusActivity> {
    private final Provider<VehicleStatusViewModel> modelProvider;

    public VehicleStatusActivityInjector(Provider<VehicleStatusViewModel> provider) {
        this.modelProvider = provider;
    }

    public static MembersInjector<VehicleStatusActivity> create(Provider<VehicleStatusViewModel> provider) {
        return new VehicleStatusActivityInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(VehicleStatusActivity vehicleStatusActivity) {
        // get() runs at injection time rather than at construction, so the provider decides what
        // each activity receives.
        BaseActivityViewModelInjector.injectViewModel(vehicleStatusActivity, this.modelProvider.get());
    }
}
