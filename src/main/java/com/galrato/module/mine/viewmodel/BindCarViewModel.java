/*
 * Adds nothing to BaseViewModel: the constructor passes the data manager and disposables up and
 * does not store the Bluetooth manager.
 */
package com.galrato.module.mine.viewmodel;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;

import io.reactivex.disposables.CompositeDisposable;

public class BindCarViewModel extends BaseViewModel {
    
    public BindCarViewModel(DataManager dataManager, BluetoothConnectManager bluetoothManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

    }
}
