/*
 * Dagger members injector that gives a ModifyLicenseActivity its MyVehicleViewModel. create only
 * wraps the given provider, and each injectMembers call pulls a value from it and hands it, with
 * the activity, to the shared base-activity helper.
 */
package com.galrato.module.mine.ui.vehicle;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyLicenseActivityInjector implements MembersInjector<ModifyLicenseActivity> {
    private final Provider<MyVehicleViewModel> viewModelProvider;

    public ModifyLicenseActivityInjector(Provider<MyVehicleViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ModifyLicenseActivity> create(Provider<MyVehicleViewModel> viewModelProvider) {
        return new ModifyLicenseActivityInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ModifyLicenseActivity instance) {
        // The provider is queried on every injection, so the binding's scope decides whether
        // instances are shared.
        BaseActivityViewModelInjector.injectViewModel(instance,
                viewModelProvider.get());
    }
}
