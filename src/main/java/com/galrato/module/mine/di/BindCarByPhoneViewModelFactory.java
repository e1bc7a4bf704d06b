/*
 * Dagger factory for BindCarByPhoneViewModel. It holds the module and three providers, and on each
 * get() it pulls one value from each provider and hands them to the module's provide method. The
 * result must not be null.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BindCarByPhoneViewModelFactory implements Factory<BindCarByPhoneViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BindCarByPhoneViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Calls the providers in argument order (data manager, Bluetooth manager, disposable container).
   * A null from the module throws a NullPointerException carrying the message below.
   */
  @Override
  public BindCarByPhoneViewModel get() {
    return Preconditions.checkNotNull(
        module.provideBindCarByPhoneViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the same four arguments in a new factory.
   */
  public static Factory<BindCarByPhoneViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BindCarByPhoneViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module directly with ready values, skipping the providers and the null check.
   */
  public static BindCarByPhoneViewModel provideBindCarByPhoneViewModel(MineViewModelModule instance,
      DataManager dataManager, BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideBindCarByPhoneViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }
}
