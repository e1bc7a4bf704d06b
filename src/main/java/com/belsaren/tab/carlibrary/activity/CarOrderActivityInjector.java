/*
 * Hands a CarOrderModel to a CarOrderActivity for Dagger. create wraps the provider, and each
 * injectMembers call takes one model from it and passes the activity and that model to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.CarOrderModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOrderActivityInjector implements MembersInjector<CarOrderActivity> {
    private final Provider<CarOrderModel> modelProvider;

    public CarOrderActivityInjector(Provider<CarOrderModel> provider) {
        this.modelProvider = provider;
    }

    public static MembersInjector<CarOrderActivity> create(Provider<CarOrderModel> provider) {
        return new CarOrderActivityInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CarOrderActivity carOrderActivity) {
        // The provider is asked again on every injection, so whether the activity gets a fresh
        // model or a shared one depends on the provider's binding, not on this class.
        BaseActivityViewModelInjector.injectViewModel(carOrderActivity, this.modelProvider.get());
    }
}
