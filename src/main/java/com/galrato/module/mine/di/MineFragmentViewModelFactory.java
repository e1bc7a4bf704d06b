/*
 * Builds MineFragmentViewModel instances for Dagger from three dependencies handed to
 * MineViewModelModule. The constructor and create only record the module and the providers. Each
 * get() then resolves a DataManager, a BluetoothConnectManager and a CompositeDisposable and
 * passes them to provideMineFragmentViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineFragmentViewModelFactory implements Factory<MineFragmentViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * BluetoothConnectManager source; its value is the middle argument of the module method.
   */
  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineFragmentViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MineFragmentViewModel get() {
    // The three providers run left to right before the module is invoked, and nothing is cached
    // between calls. A null returned by the module is converted into a NullPointerException with
    // the message below rather than handed on.
    return Preconditions.checkNotNull(
        module.provideMineFragmentViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it stores the providers without checking them, so a null one
   * fails only later in get().
   */
  public static Factory<MineFragmentViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineFragmentViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module with values already in hand and returns its result without the null check
   * applied by get().
   */
  public static MineFragmentViewModel provideMineFragmentViewModel(MineViewModelModule instance,
      DataManager dataManager, BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideMineFragmentViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }
}
