/*
 * Sends an edited lead record and reports success: submitOneRecord serializes the caller's map to
 * JSON for ThreadRecordPresenter, and that presenter's boolean answer sets saveSuccess.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.tab.minelibrary.presenter.ThreadRecordPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import app.callback.IntegerResultCallback;

public class EditThreadOneRecordViewModel extends BaseViewModel implements IntegerResultCallback {
    public MutableLiveData<Long> expectedTestDriveTime = new MutableLiveData<>();//预期试驾时间
    public MutableLiveData<String> userName = new MutableLiveData<>("");
    public MutableLiveData<Integer> whetherReplace = new MutableLiveData<>(1);//是否为替换购车
    public MutableLiveData<Integer> whetherAddBuy = new MutableLiveData<>(1);//是否为增购
    public MutableLiveData<String> actualUseName = new MutableLiveData<>("");//实际使用人
    public MutableLiveData<String> remarks = new MutableLiveData<>("");//备注
    public MutableLiveData<String> leadId = new MutableLiveData<>("");//线索ID
    public MutableLiveData<String> userId = new MutableLiveData<>("");//客户ID
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();//电话
    public MutableLiveData<String> address = new MutableLiveData<>();//地址
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    /**
     * Created in the constructor with this model as callback, so it exists before any submit.
     */
    private final ThreadRecordPresenter presenter;

    public EditThreadOneRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        presenter = new ThreadRecordPresenter(this);
    }

    @Override
    public void onIntegerResult(BaseNetResponse<Integer> integerBaseNetResponse) {

    }

    /**
     * Only a TRUE data value sets saveSuccess; false or null data leaves it unchanged.
     */
    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> booleanBaseNetResponse) {
        if (Boolean.TRUE.equals(booleanBaseNetResponse.getData())) {
            saveSuccess.setValue(true);
        }
    }

    /**
     * 提交，编辑线索
     */
    public void submitOneRecord(Map params) {
        // The map is sent exactly as given; nothing is added or checked here.
        Gson gson = new Gson();
        presenter.updateRecord(gson.toJson(params));
    }
}
