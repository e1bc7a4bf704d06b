/*
 * Supplies BindCarViewModel by forwarding a data manager, a Bluetooth connection manager and a
 * CompositeDisposable to obtainBindCarViewModel on the held module. The fields only keep the
 * providers. Each get resolves all three again before delegating, and the module's result is
 * checked for null.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class BindCarViewModelFactory implements Factory<BindCarViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<BluetoothConnectManager> bluetoothClient;

    private final Provider<CompositeDisposable> disposables;

    /**
     * References are stored as given without checks; a null provider fails with
     * NullPointerException only when get runs.
     */
    public BindCarViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                   Provider<BluetoothConnectManager> bluetoothClient,
                                   Provider<CompositeDisposable> disposables) {
        this.module = module;
        this.repository = repository;
        this.bluetoothClient = bluetoothClient;
        this.disposables = disposables;
    }

    public static Factory<BindCarViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,Provider<BluetoothConnectManager> bluetoothClient,
                                               Provider<CompositeDisposable> disposables)
    {
        return new BindCarViewModelFactory(module, repository, bluetoothClient, disposables);
    }


    @Override
    public BindCarViewModel get() {
        // Argument order is repository, bluetooth client, disposables, matching the module method;
        // a null return is reported as NullPointerException.
        return Preconditions.checkNotNull(module.obtainBindCarViewModel(repository.get(), bluetoothClient.get(), disposables.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
