/*
 * Dagger members injector that gives a MyVehicleActivity its MyVehicleViewModel. create wraps the
 * provider, and injectMembers fetches one value per call and passes it with the activity to the
 * base-activity helper.
 */
package com.galrato.module.mine.ui.vehicle;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVehicleActivityInjector implements MembersInjector<MyVehicleActivity> {
    private final Provider<MyVehicleViewModel> viewModelProvider;

    public MyVehicleActivityInjector(Provider<MyVehicleViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MyVehicleActivity> create(Provider<MyVehicleViewModel> viewModelProvider) {
        return new MyVehicleActivityInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MyVehicleActivity instance) {
        // This is the same view-model type the license screen's injector supplies, so both
        // activities are fed from the same kind of binding.
        BaseActivityViewModelInjector.injectViewModel(instance,
                viewModelProvider.get());
    }
}
