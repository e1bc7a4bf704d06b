/*
 * Backs the screen that creates or edits a scheduled air-conditioning task. The view fills
 * temperature, windLevel and timeText, then calls createTask or modifyTask with the time string,
 * and each request runs with a loading dialog and a login check. The outcome lands in saveResult,
 * true after the server accepts the request and false after an error.
 */
package com.belsaren.tab.carlibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.ReqCreateAcTask;
import com.galrato.basemodule.data.network.model.ReqModifyAcTask;
import com.belsaren.tab.carlibrary.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 预约的创建与修改
 */
public class AddEditReserveViewModel extends BaseViewModel {

    public MutableLiveData<Integer> temperature = new MutableLiveData<>(24);
    public MutableLiveData<Integer> windLevel = new MutableLiveData<>(2);
    public MutableLiveData<String> timeText = new MutableLiveData<>();

    /**
     * Starts false, so observers cannot tell "not yet saved" from a failed save by the value
     * alone.
     */
    public MutableLiveData<Boolean> saveResult = new MutableLiveData<>(false);

    /**
     * taskId, repeatMode and enabled are set by the caller before modifyTask; createTask uses none
     * of them.
     */
    public String taskId = null;
    public int repeatMode = 0;
    public boolean enabled = false;

    public AddEditReserveViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * 创建TASK
     * create TASK
     */
    public void createTask(String time) {
        // The literal 0 sits in the slot where modifyTask passes repeatMode.
        ReqCreateAcTask reqCreate = new ReqCreateAcTask(getDataManager().getVin(), time,
                windLevel.getValue(), temperature.getValue(),
                0, timeText.getValue());
        addDisposable(getDataManager().createAcTask(reqCreate)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_commit)))
                .subscribe(httpResult -> {

                    ToastUtils.showShort("");
                    saveResult.setValue(true);

                }, throwable -> {

                    ResultTransformers.showError(AddEditReserveViewModel.this, throwable);
                    saveResult.setValue(false);

                }));

    }

    /**
     * 修改TASK
     * Modify TASK
     */
    public void modifyTask(String time) {
        // Sends whatever taskId holds, which is null if the caller never set it.
        ReqModifyAcTask modifyReq = new ReqModifyAcTask(getDataManager().getVin(), taskId, time,
                windLevel.getValue(), temperature.getValue(),
                repeatMode, timeText.getValue(), enabled);

        addDisposable(getDataManager().modifyAcTask(modifyReq)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(httpResult -> {

                    ToastUtils.showShort("");
                    saveResult.setValue(true);

                }, throwable -> {

                    ResultTransformers.showError(AddEditReserveViewModel.this, throwable);
                    saveResult.setValue(false);
                }));
    }

    /**
     * Clamps the setpoint at 32, and decreaseTemperature clamps at 18, matching the control
     * screen: 31 becomes 32, and 32 stays 32.
     */
    public void increaseTemperature() {
        int curTemperature = temperature.getValue();
        curTemperature++;

        if (curTemperature >= 32) {
            curTemperature = 32;
        }

        temperature.setValue(curTemperature);
    }

    public void decreaseTemperature() {
        int curTemperature = temperature.getValue();
        curTemperature--;

        if (curTemperature <= 18) {
            curTemperature = 18;
        }

        temperature.setValue(curTemperature);
    }
}
