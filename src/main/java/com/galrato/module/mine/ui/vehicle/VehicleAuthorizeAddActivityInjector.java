/*
 * Dagger members injector that gives a VehicleAuthorizeAddActivity its VehicleAuthorizeAddModel
 * through the base-activity helper. create wraps the provider, and injectMembers fetches one value
 * per call.
 */
package com.galrato.module.mine.ui.vehicle;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleAuthorizeAddActivityInjector implements MembersInjector<VehicleAuthorizeAddActivity> {
    private final Provider<VehicleAuthorizeAddModel> viewModelProvider;

    public VehicleAuthorizeAddActivityInjector(Provider<VehicleAuthorizeAddModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<VehicleAuthorizeAddActivity> create(Provider<VehicleAuthorizeAddModel> viewModelProvider) {
        return new VehicleAuthorizeAddActivityInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(VehicleAuthorizeAddActivity instance) {
        // The activity receives the same view-model type that VehicleAuthorizeAddFragmentInjector
        // supplies to the fragment; whether the two get one instance or two depends on the
        // binding's scope.
        BaseActivityViewModelInjector.injectViewModel(instance,
                viewModelProvider.get());
    }
}
