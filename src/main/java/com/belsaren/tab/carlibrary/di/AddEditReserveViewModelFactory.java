/*
 * Produces AddEditReserveViewModel by calling obtainAddEditReserveViewModel on the stored module
 * with the current data manager and CompositeDisposable from the two providers. The providers stay
 * unresolved until get runs, so each call to get queries them again.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddEditReserveViewModelFactory implements Factory<AddEditReserveViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    public AddEditReserveViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                          Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
    }

    public static Factory<AddEditReserveViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                      Provider<CompositeDisposable> disposables)
    {
        return new AddEditReserveViewModelFactory(module, repository, disposables);
    }


    @Override
    public AddEditReserveViewModel get() {
        // checkNotNull throws NullPointerException with this message when the module yields null,
        // so get either returns a non-null view model or fails.
        return Preconditions.checkNotNull(module.obtainAddEditReserveViewModel(repository.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
