/*
 * Injects a WeatherViewModel into a WeatherActivity for Dagger. create or the constructor stores
 * the provider, and injectMembers fetches a model per call and passes the activity and that model
 * to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.WeatherViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherActivityInjector implements MembersInjector<WeatherActivity> {
    private final Provider<WeatherViewModel> modelProvider;

    public WeatherActivityInjector(Provider<WeatherViewModel> provider) {
        this.modelProvider = provider;
    }

    public static MembersInjector<WeatherActivity> create(Provider<WeatherViewModel> provider) {
        return new WeatherActivityInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WeatherActivity weatherActivity) {
        // Whether each call yields a new model or a shared one is decided by the provider's
        // binding.
        BaseActivityViewModelInjector.injectViewModel(weatherActivity, this.modelProvider.get());
    }
}
