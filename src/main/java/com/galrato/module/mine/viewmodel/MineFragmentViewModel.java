/*
 * Holds the Me page's state. The constructor copies the stored name, account, avatar URL and plate
 * from the data manager into LiveData, then starts the first garage load. Each successful load
 * replaces the garage list. A change of the current VIN, watched through observeGarageChange and
 * observeLicenseUpdate, reloads the list and refreshes the plate. switchVehicle stores the chosen
 * VIN only after its server call succeeds, then reloads. Failures in both calls are shown and
 * reported.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.module.mine.R;

import java.util.List;

import events.MessageEvent;
import io.reactivex.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;

/**
 * The Me page: the user's name, account and avatar from the data manager, and the garage the
 * pager shows (mobilex/customer/allgarage), with the default vehicle switched from it.
 */
public class MineFragmentViewModel extends BaseViewModel {

    public MutableLiveData<String> account = new MutableLiveData<>();
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public MutableLiveData<String> licensePlate = new MutableLiveData<>();
    public MutableLiveData<List<GarageBean>> garageList = new MutableLiveData<>();
    /**
     * Private, so the page can reach it only through observeNickName; it is set once, from the
     * data manager, in the constructor.
     */
    private final MutableLiveData<String> nickName = new MutableLiveData<>();

    public MineFragmentViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        nickName.setValue(dataManager.getName());
        account.setValue(dataManager.getAccount());
        avatarUrl.setValue(dataManager.getUrl());
        licensePlate.setValue(dataManager.getLicense());
        // The first load passes false, so it never posts MessageEvent 6.
        loadGarage(false);
    }

    public void observeNickName(LifecycleOwner owner, Observer<String> observer) {
        nickName.observe(owner, observer);
    }

    public void observeAccount(LifecycleOwner owner, Observer<String> observer) {
        account.observe(owner, observer);
    }

    /** A change of the current vehicle (bound, unbound or switched elsewhere) reloads the garage. */
    public void observeGarageChange(LifecycleOwner owner) {
        // LiveData hands a new observer the latest value once the owner is active, so if curVin is
        // already set, this adds one more load on top of the constructor's.
        getDataManager2().getVehicleState().curVin.observe(owner, vin -> loadGarage(false));
    }

    /** The shown plate follows the current vehicle's. */
    public void observeLicenseUpdate(LifecycleOwner owner) {
        // The plate is read from the data manager, not from the garage list, so it shows what is
        // stored when the VIN changes.
        getDataManager2().getVehicleState().curVin.observe(owner, vin -> licensePlate.setValue(getDataManager2().getLicense()));
    }

    public boolean hasVehicle() {
        // False before the first load finishes (null) and also for an empty garage.
        return garageList.getValue() != null && !garageList.getValue().isEmpty();
    }

    /** refresh: the garage changed here, so other screens are told (MessageEvent 6). */
    public void loadGarage(boolean refresh) {
        addDisposable(getDataManager2().getMyGarage()
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(result -> {
                    // Replaces the whole list with the server's data, null included.
                    garageList.setValue(result.getData());
                    if (refresh) {
                        EventBus.getDefault().post(new MessageEvent(6));
                    }
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));
    }

    /** Makes the vehicle the default one (mobilex/customer/switchVehicle), then reloads the garage. */
    public void switchVehicle(String vin) {
        addDisposable(getDataManager2().unbindVehicle(vin)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.mine_fragment_garage_switching)))
                .subscribe(result -> {
                    // The success text is shown through setErrorMsg.
                    setErrorMsg(getString2(R.string.mine_fragment_garage_switch_success));
                    // The reload passes false, so a switch posts no MessageEvent 6.
                    getDataManager2().setVin(vin);
                    loadGarage(false);
                }, throwable -> {
                    ResultTransformers.showError(this, throwable);
                    ExceptionReporter.reportException(new Exception(throwable));
                }));
    }
}
