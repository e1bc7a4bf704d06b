/*
 * Builds AdasViewModel on demand by passing a data manager, a Bluetooth connection manager and a
 * CompositeDisposable to obtainAdasViewModel on the stored module. Each of the three is pulled
 * from its provider when get runs. Construction only records the references, and all resolution
 * happens in get.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AdasViewModelFactory implements Factory<AdasViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<BluetoothConnectManager> bluetoothClient;

    private final Provider<CompositeDisposable> disposables;

    public AdasViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                Provider<BluetoothConnectManager> bluetoothClient,
                                Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.bluetoothClient = bluetoothClient;
        this.disposables = disposables;
    }

    /**
     * Static counterpart of the constructor that returns the object through the Factory interface.
     */
    public static Factory<AdasViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,Provider<BluetoothConnectManager> bluetoothClient,
                                            Provider<CompositeDisposable> disposables)
    {
        return new AdasViewModelFactory(module, repository, bluetoothClient, disposables);
    }


    @Override
    public AdasViewModel get() {
        // The module receives repository, then bluetooth client, then disposables; a null return
        // becomes a NullPointerException with the given message rather than a null result.
        return Preconditions.checkNotNull(module.obtainAdasViewModel(repository.get(), bluetoothClient.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
