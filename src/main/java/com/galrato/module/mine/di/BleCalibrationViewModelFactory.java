/*
 * Builds BleCalibrationViewModel instances for Dagger by handing three dependencies to
 * MineViewModelModule. The constructor and create only store the module and the providers, so no
 * dependency is resolved until get() runs. At that point get() pulls a DataManager, a
 * BluetoothConnectManager and a CompositeDisposable and passes them to
 * provideBleCalibrationViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.viewmodel.BleCalibrationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BleCalibrationViewModelFactory implements Factory<BleCalibrationViewModel> {
  /**
   * The module whose provideBleCalibrationViewModel does the actual construction; both get() and
   * the static helper route through it.
   */
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BluetoothConnectManager> bluetoothConnectManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BleCalibrationViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.bluetoothConnectManagerProvider = bluetoothConnectManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BleCalibrationViewModel get() {
    // Java evaluates the three provider calls left to right before the module runs. Nothing is
    // cached, so every get() asks the module again. A null result becomes a NullPointerException
    // carrying the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideBleCalibrationViewModel(dataManagerProvider.get(), bluetoothConnectManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that checks nothing, so a null provider only surfaces
   * when get() dereferences it.
   */
  public static Factory<BleCalibrationViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<BluetoothConnectManager> bluetoothConnectManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BleCalibrationViewModelFactory(module, dataManagerProvider, bluetoothConnectManagerProvider, compositeDisposableProvider);
  }

  /**
   * Same module call as get(), but with values the caller already holds and without the null
   * check, so a null from the module is returned as is.
   */
  public static BleCalibrationViewModel provideBleCalibrationViewModel(MineViewModelModule instance,
      DataManager dataManager, BluetoothConnectManager bluetoothConnectManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideBleCalibrationViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
  }
}
