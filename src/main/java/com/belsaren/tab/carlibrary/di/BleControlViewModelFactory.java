/*
 * Creates BleControlViewModel through obtainBleControlViewModel on the stored CarViewModelFactory
 * module. Unlike the Adas and BindCar factories, the disposables provider comes before the
 * Bluetooth provider, both in the constructor and in the call to the module, so create arguments
 * must follow that order. The providers are resolved on each get call.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.belsaren.tab.carlibrary.model.BleControlViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BleControlViewModelFactory implements Factory<BleControlViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    private final Provider<BluetoothConnectManager> bluetoothClient;

    public BleControlViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                      Provider<CompositeDisposable> disposables,
                                      Provider<BluetoothConnectManager> bluetoothClient) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
        this.bluetoothClient = bluetoothClient;
    }

    /**
     * Same as the constructor, returned through the Factory interface.
     */
    public static Factory<BleControlViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                  Provider<CompositeDisposable> disposables,
                                                  Provider<BluetoothConnectManager> bluetoothClient)
    {
        return new BleControlViewModelFactory(module, repository, disposables, bluetoothClient);
    }


    @Override
    public BleControlViewModel get() {
        // Each provider is queried now, not at construction; a null view model from the module
        // raises NullPointerException with the message.
        return Preconditions.checkNotNull(module.obtainBleControlViewModel(repository.get(), disposables.get(), bluetoothClient.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
