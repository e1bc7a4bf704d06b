package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Binding a car by VIN and certificate on the one-page bind screen: the same work as the
 * certificate step of the bind flow, under the names that screen's layout and activity use.
 */
public class MyBindViewModel extends BindCarByHegeViewModel {

    public MutableLiveData<String> vinInput = vin;
    public MutableLiveData<String> certificateInput = certificate;
    /** Set for a first binding, when the screen offers the control-password settings. */
    public boolean autoSelected;

    public MyBindViewModel(DataManager dataManager, BluetoothConnectManager bluetoothManager, CompositeDisposable compositeDisposable) {
        super(dataManager, bluetoothManager, compositeDisposable);
        bindSuccess.observeForever(done -> autoSelected = firstBind);
    }

    public void bind() {
        bindCar();
    }
}
