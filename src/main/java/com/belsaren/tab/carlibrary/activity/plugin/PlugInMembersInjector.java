/*
 * Implements Dagger member injection for PlugInActivity. On each injectMembers call it pulls one
 * VehicleChargeViewModel from the provider and passes it, with the activity, to
 * BaseActivityViewModelInjector. The static create method wraps the constructor.
 */
package com.belsaren.tab.carlibrary.activity.plugin;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlugInMembersInjector implements MembersInjector<PlugInActivity> {
    private final Provider<VehicleChargeViewModel> viewModelProvider;


    public PlugInMembersInjector(Provider<VehicleChargeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PlugInActivity> create(Provider<VehicleChargeViewModel> viewModelProvider) {
        return new PlugInMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PlugInActivity instance) {
        // The provider is queried per injection, so its scope decides sharing between screens.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
