/*
 * Creates MyBindViewModel instances for Dagger by forwarding three dependencies to
 * MineViewModelModule. Construction only stores the module and the providers. Every get() resolves
 * a DataManager, a BluetoothConnectManager and a CompositeDisposable and gives them to
 * provideMyBindViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.MyBindViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyBindViewModelFactory implements Factory<MyBindViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Provider whose BluetoothConnectManager becomes the second argument to the module.
   */
  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyBindViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyBindViewModel get() {
    // Java evaluates the provider calls left to right, so DataManager comes first and
    // CompositeDisposable last. Each call reaches the module again with no caching, and a null
    // from it raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyBindViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that defers every provider call to get().
   */
  public static Factory<MyBindViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyBindViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  /**
   * Direct route to the module with caller-held values; a null result is returned unchecked.
   */
  public static MyBindViewModel provideMyBindViewModel(MineViewModelModule instance,
      DataManager dataManager, BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideMyBindViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }
}
