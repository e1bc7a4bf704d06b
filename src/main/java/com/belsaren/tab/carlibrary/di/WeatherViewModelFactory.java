/*
 * Supplies WeatherViewModel by calling obtainWeatherViewModel on the stored module with the data
 * manager and CompositeDisposable resolved from their providers at each get call. Construction
 * stores references only.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.WeatherViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {

    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    /**
     * The module and providers are kept as passed; a null one only fails inside get.
     */
    public WeatherViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                   Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<WeatherViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                               Provider<CompositeDisposable> disposables)
    {
        return new WeatherViewModelFactory(module, repository, disposables);
    }


    @Override
    public WeatherViewModel get() {
        // A null from the module is reported as NullPointerException with the message.
        return Preconditions.checkNotNull(module.obtainWeatherViewModel(repository.get(), disposables.get()), "Cannot return" +
                " null from a non-@Nullable @Provides method");
    }
}
