/*
 * Holds an injected network client, a Bluetooth manager and a `Gson` instance, and creates a
 * geocode search on the application instance. Connection, scanning, progress and text state are
 * exposed as public LiveData fields for the view to observe and update. The constructor seeds
 * `connectionState` from the Bluetooth key manager.
 */
package com.belsaren.tab.carlibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.BaseMessage;
import com.galrato.library.netty.NettyServiceManager;

import app.charge.HomePageData;

import io.reactivex.disposables.CompositeDisposable;

public class ExperienceViewModel extends BaseViewModel {

    public static final String TAG = "ExperienceViewModel";

    /**
     * Three message type constants with consecutive values.
     */
    public static final int MSG_TYPE_FIRST =4096;


    public static final int MSG_TYPE_SECOND =4097;


    public static final int MSG_TYPE_THIRD =4098;


    private NettyServiceManager nettyClient;


    private BluetoothConnectManager bluetoothManager;


    private Gson gson;


    private GeocodeSearch geocodeSearch;


    public MutableLiveData<HomePageData> dataState;


    private BaseMessage pendingMessage;


    private Runnable timeoutTask;

    /**
     * `connected`, `scanning` and `busy` start as false, and `progress` starts at 0. `deviceName`,
     * `ready` and the three text fields start with no value.
     */
    public MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> scanning = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> busy = new MutableLiveData<>(false);
    public MutableLiveData<Integer> connectionState = new MutableLiveData<>(-1);
    public MutableLiveData<String> deviceName = new MutableLiveData<>();
    public MutableLiveData<Boolean> ready = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<String> addressText = new MutableLiveData<>();
    public MutableLiveData<String> locationText = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>(0);

    public ExperienceViewModel(
            DataManager dataManager,
            CompositeDisposable compositeDisposable,
            NettyServiceManager nettyClient,
            BluetoothConnectManager bluetoothConnectManager,
            Gson gson) {

        super(dataManager, compositeDisposable);
        dataState = new MutableLiveData<>();

        this.nettyClient = nettyClient;
        this.bluetoothManager = bluetoothConnectManager;
        this.gson = gson;
        // If `GeocodeSearch` construction throws `AMapException`, the trace is printed and
        // `geocodeSearch` stays null.
        try {
            this.geocodeSearch = new GeocodeSearch(BaseApplication.getInstance()
            );
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Replaces the initial -1 immediately. `bluetoothConnectManager` is dereferenced here, so
        // it must not be null.
        connectionState.setValue(bluetoothManager.getKeyManager().getConnectionState());

    }



    @Override
    public void onCleared() {
        // Only delegates to the base class; the injected managers are not released here.
        super.onCleared();
    }
}
