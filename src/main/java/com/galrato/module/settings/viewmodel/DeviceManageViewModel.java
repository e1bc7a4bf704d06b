/*
 * Loads the account's login devices and splits off the first entry as the current device, shown
 * through loginTime and deviceName; the rest are published as deviceList. Renaming works on
 * selectedDevice, which the view must set before calling renameDevice. The bean is changed in
 * place, and the change is signalled through selectedIndex for a listed device or through
 * deviceName otherwise.
 */
package com.galrato.module.settings.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.LoginDeviceBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DeviceManageViewModel extends BaseViewModel {

    public LoginDeviceBean currentDevice;//当前设备

    public MutableLiveData<String> loginTime = new MutableLiveData<>("--");
    public MutableLiveData<String> deviceName = new MutableLiveData<>("--");
    public MutableLiveData<List<LoginDeviceBean>> deviceList = new MutableLiveData<>();
    /**
     * Starts at -1; after a rename it is set to the renamed row's index so the view can redraw
     * that row.
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);
    public LoginDeviceBean selectedDevice;

    public DeviceManageViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }





    /**
     * selectedDevice must be non-null, because its id is read before the request is built.
     */
    public void renameDevice(String name) {
        Disposable disposable = getDataManager().updateName(selectedDevice.getId(),name)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(result -> onAliasRenamed(name, result), this::onRenameError);

        addDisposable(disposable);
    }
    /**
     * indexOf needs deviceList to hold a list, so loadDeviceList must have succeeded first. The
     * current device was removed from that list, so renaming it takes the deviceName branch.
     */
    private void onAliasRenamed(String alias, HttpResult result) throws Exception {
        selectedDevice.setAliasName(alias);
        int index = deviceList.getValue().indexOf(selectedDevice);
        if (index != -1) {
            selectedIndex.setValue(index);
        } else {
            deviceName.setValue(alias);
        }
    }
    private void onRenameError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    public void loadDeviceList() {
        Disposable disposable = getDataManager().getLoginDevice()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(this::onDeviceListLoaded, this::onDeviceListError);

        addDisposable(disposable);
    }
    /**
     * The list must have at least one entry, because index 0 is read unconditionally. Each "T" in
     * the login time becomes a space, and an empty alias falls back to the device name.
     */
    private void onDeviceListLoaded(HttpResult<List<LoginDeviceBean>> result) throws Exception {
        LoginDeviceBean loginDevice = result.getData().get(0);
        currentDevice = loginDevice;
        loginTime.setValue(loginDevice.getLoginTime().replace("T"," "));
        deviceName.setValue(TextUtils.isEmpty(loginDevice.getAliasName()) ? loginDevice.getDeviceName() : loginDevice.getAliasName());
        // Removing index 0 changes the server's list itself, which is then posted as deviceList
        // without the current device.
        result.getData().remove(0);
        deviceList.setValue(result.getData());
    }

    private void onDeviceListError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);

    }
}
