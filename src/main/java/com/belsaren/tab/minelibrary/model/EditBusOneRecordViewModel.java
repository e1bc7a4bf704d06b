/*
 * Sends an update of one record for the user id given to initOneRecord, which also creates the
 * presenter. onBooleanResult reports the outcome: saveSuccess and a bus event happen only when the
 * response succeeds and its data is true.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.tab.minelibrary.presenter.WorkRecordUpdatePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import app.callback.ToggleCallback;

public class EditBusOneRecordViewModel extends BaseViewModel implements ToggleCallback {

    private final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    private WorkRecordUpdatePresenter presenter;
    private int userId;


    public EditBusOneRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setSaveSuccess(boolean saveSuccess) {
        getSaveSuccess().setValue(saveSuccess);
    }

    /**
     * Does nothing before initOneRecord. The caller's map gains a "userId" entry in place, and a
     * null map is passed on without it.
     */
    public void submitRecord(HashMap<String, Object> dataMap) {
        if (presenter != null) {
            if (dataMap != null) {
                dataMap.put("userId", userId);
            }
            presenter.updateOneRecord(dataMap);
        }
    }

    /**
     * Boolean.TRUE.equals counts null data as failure. A failed or null response shows no toast at
     * all.
     */
    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> response) {
        if (response != null && response.getResult()) {
            boolean result = Boolean.TRUE.equals(response.getData());
            if (result) {
                ToastUtils.showShort("更新ONE档案成功");
                RxBusEvents.getInstance().postWorkOneRecordUpdate();
                setSaveSuccess(true);
            } else {
                ToastUtils.showShort("更新ONE档案失败");
            }
        }
    }

    public MutableLiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    public void initOneRecord(int oneUserID) {
        userId = oneUserID;
        presenter = new WorkRecordUpdatePresenter(this);
    }
}
