/*
 * Dagger members injector that sets a ShareActivity's VehicleSharesViewModel. create wraps the
 * provider, and injectMembers passes provider.get() and the activity to the base-activity helper.
 */
package com.galrato.module.mine.ui.vehicle;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.VehicleSharesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivityInjector implements MembersInjector<ShareActivity> {
    private final Provider<VehicleSharesViewModel> viewModelProvider;

    public ShareActivityInjector(Provider<VehicleSharesViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ShareActivity> create(Provider<VehicleSharesViewModel> viewModelProvider) {
        return new ShareActivityInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ShareActivity instance) {
        // get is called once per injection; whether that yields a new or a shared view model
        // depends on how the provider's binding is scoped.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
