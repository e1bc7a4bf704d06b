/*
 * Implements Dagger member injection for ChargeReserveActivity. Each injectMembers call takes a
 * view model from the provider and hands it, with the activity, to BaseActivityViewModelInjector.
 * create is the static factory used to build it.
 */
package com.belsaren.tab.carlibrary.activity.charge;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeReserveMembersInjector implements MembersInjector<ChargeReserveActivity> {
    private final Provider<VehicleChargeViewModel> viewModelProvider;


    public ChargeReserveMembersInjector(Provider<VehicleChargeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ChargeReserveActivity> create(Provider<VehicleChargeViewModel> viewModelProvider) {
        return new ChargeReserveMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ChargeReserveActivity instance) {
        // The provider is asked again for each injection, so its scope decides whether activities
        // share a view model.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
