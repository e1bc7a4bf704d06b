/*
 * Dagger members injector that gives a VehicleAuthorizeAddFragment its VehicleAuthorizeAddModel.
 * Unlike the activity injectors it goes through the base-fragment helper; create wraps the
 * provider and injectMembers fetches one value per call.
 */
package com.galrato.module.mine.ui.vehicle;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleAuthorizeAddFragmentInjector implements MembersInjector<VehicleAuthorizeAddFragment> {
    private final Provider<VehicleAuthorizeAddModel> viewModelProvider;

    public VehicleAuthorizeAddFragmentInjector(Provider<VehicleAuthorizeAddModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<VehicleAuthorizeAddFragment> create(Provider<VehicleAuthorizeAddModel> viewModelProvider) {
        return new VehicleAuthorizeAddFragmentInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(VehicleAuthorizeAddFragment instance) {
        // Provider.get() runs at injection time, not at construction, so the provider is consulted
        // only once the fragment is injected.
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
