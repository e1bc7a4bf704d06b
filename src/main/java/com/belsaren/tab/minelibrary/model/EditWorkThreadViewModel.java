/*
 * Holds edited prospect fields in LiveData and sends them as one JSON object through
 * ThreadRecordPresenter in submitWorkThread. A successful integer response sets saveSuccess, while
 * the boolean callback does nothing.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.tab.minelibrary.presenter.ThreadRecordPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import app.callback.IntegerResultCallback;

/**
 * 潜客信息编辑
 */
public class EditWorkThreadViewModel extends BaseViewModel implements IntegerResultCallback {
    public MutableLiveData<Integer> actualUseName = new MutableLiveData<>(0);
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<Long> expectedTestDriveTime = new MutableLiveData<>();
    public MutableLiveData<Integer> whetherReplace = new MutableLiveData<>(0);//是否为替换购车
    public MutableLiveData<Integer> whetherAddBuy = new MutableLiveData<>(0);//是否为增购
    public MutableLiveData<String> remarks = new MutableLiveData<>();
    public MutableLiveData<Integer> leadId = new MutableLiveData<>(0);//潜客ID
    public MutableLiveData<Integer> userId = new MutableLiveData<>(0);//客户Id
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();//保存成功
    /**
     * Built in the constructor with this model as callback, so it exists whenever submitWorkThread
     * runs.
     */
    private final ThreadRecordPresenter presenter;

    public EditWorkThreadViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new ThreadRecordPresenter(this);
    }

    /**
     * Any successful result sets saveSuccess, whatever number it carries.
     */
    @Override
    public void onIntegerResult(BaseNetResponse<Integer> integerBaseNetResponse) {
        if (integerBaseNetResponse.getResult()) {
            saveSuccess.setValue(true);
        }
    }

    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> booleanBaseNetResponse) {

    }

    /**
     * Requires a non-blank userName; a null or blank name only posts an error message and sends
     * nothing.
     */
    public void submitWorkThread() {
        if (null != userName.getValue() && !StringUtils.isBlank(userName.getValue())) {
            // A fresh map per call, filled with each field's current LiveData value under its own
            // key.
            Map<String, Object> params = new HashMap<>();
            params.put("leadId", leadId.getValue());
            params.put("userId", userId.getValue());
            params.put("userName", userName.getValue());
            params.put("expectedTestDriveTime", expectedTestDriveTime.getValue());
            params.put("whetherReplace", whetherReplace.getValue());
            params.put("whetherAddBuy", whetherAddBuy.getValue());
            params.put("actualUseName", actualUseName.getValue());
            params.put("remarks", remarks.getValue());
            Gson gson = new Gson();
            presenter.editThreadDetail(gson.toJson(params));
        } else {
            setErrorMsg("请输入姓名");
        }
    }

}
