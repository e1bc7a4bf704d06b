/*
 * Provides CommonViewModel, a type from the base module package, through obtainCommonViewModel on
 * the CarViewModelFactory module. It passes the data manager and CompositeDisposable resolved from
 * their providers whenever get runs.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.model.CommonViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommonViewModelFactory implements Factory<CommonViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    /**
     * Stores the module and providers as given; nothing is checked or resolved yet.
     */
    public CommonViewModelFactory(CarViewModelFactory module,Provider<DataManager> repository,
                                  Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<CommonViewModel> create(CarViewModelFactory module,Provider<DataManager> repository,
                                              Provider<CompositeDisposable> disposables)
    {
        return new CommonViewModelFactory(module,repository, disposables);
    }

    @Override
    public CommonViewModel get() {
        // A null return from the module is reported as NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(module.obtainCommonViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
