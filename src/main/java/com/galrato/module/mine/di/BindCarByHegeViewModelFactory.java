/*
 * Supplies BindCarByHegeViewModel to Dagger by pulling a DataManager, BluetoothConnectManager and
 * CompositeDisposable from their providers and handing them to
 * MineViewModelModule.provideBindCarByHegeViewModel. An instance comes either from get() on an
 * object built by create or the constructor, or from the static provideBindCarByHege call, which
 * takes dependencies that are already resolved.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BindCarByHegeViewModelFactory implements Factory<BindCarByHegeViewModel> {
    /**
     * Module whose provide method does the actual construction; each get() delegates to it, so the
     * returned object follows that method's ViewModelProvider lookup rather than being newly built
     * every time.
     */
    private final MineViewModelModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public BindCarByHegeViewModelFactory(MineViewModelModule module,
                                         Provider<DataManager> dataManagerProvider,
                                         Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static Factory<BindCarByHegeViewModel> create(MineViewModelModule module,
                                                         Provider<DataManager> dataManagerProvider,
                                                         Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
                                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BindCarByHegeViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
    }


    /**
     * Skips both the providers and the null check that get() applies, returning whatever the
     * module method gives for the passed dependencies.
     */
    public static BindCarByHegeViewModel provideBindCarByHege(MineViewModelModule instance, DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return instance.provideBindCarByHegeViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }

    @Override
    public BindCarByHegeViewModel get() {
        // All three providers are queried on every call, even when the module returns a ViewModel
        // already in the owner's store; a null result makes checkNotNull throw
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideBindCarByHegeViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
