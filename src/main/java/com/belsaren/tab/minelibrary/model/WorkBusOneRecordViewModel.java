/*
 * Loads one record for a user id through UserOneRecordPresenter and publishes it as LiveData.
 * initWithBusUserId stores the id, creates the presenter and makes the first request, and
 * onRxBusEvent repeats that request when an update event arrives. Each successful, non-null record
 * is also saved as Gson JSON in WorkSpState.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.presenter.UserOneRecordPresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkUserRecordCallback;

public class WorkBusOneRecordViewModel extends BaseViewModel implements WorkUserRecordCallback {

    private int busUserId;
    private UserOneRecordPresenter presenter;
    private final MutableLiveData<WorkUserOneRecordBean> record = new MutableLiveData<>();

    public WorkBusOneRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void postRecord(WorkUserOneRecordBean recordBean) {
        getRecord().setValue(recordBean);
    }

    private void requestRecord() {
        if (presenter != null) {
            // The int id is sent as its decimal string, so 42 becomes "42".
            presenter.loadOneInfo(String.valueOf(this.busUserId));
        }
    }

    public void initWithBusUserId(int busUserId) {
        this.busUserId = busUserId;
        presenter = new UserOneRecordPresenter(this);
        requestRecord();
    }

    public void onRxBusEvent(RxBusBean eventBean) {
        if (eventBean != null) {
            // Null events, blank codes and every other code are ignored. Only the one update code
            // triggers a reload, and that does nothing before initWithBusUserId has created the
            // presenter.
            String msgCode = eventBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_update_work_one_record_type")) {
                    requestRecord();
                }
            }
        }
    }

    @Override
    public void onWorkUserRecord(BaseNetResponse<WorkUserOneRecordBean> recordBeanBaseNetResponse) {
        if (recordBeanBaseNetResponse == null) {
            return;
        }
        if (recordBeanBaseNetResponse.getResult()) {
            WorkUserOneRecordBean oneRecordBean = recordBeanBaseNetResponse.getData();
            // A successful response is posted even when its data is null, so observers can receive
            // null; a failed or null response posts nothing.
            postRecord(oneRecordBean);
            if (oneRecordBean != null) {
                // Only a non-null record is serialized and stored, so the saved copy always holds
                // the last non-null record.
                String oneRecordBeanJson = new Gson().toJson(oneRecordBean);
                WorkSpState.getInstance().setOneRecord(oneRecordBeanJson);
            }
        }
    }

    public MutableLiveData<WorkUserOneRecordBean> getRecord() {
        return record;
    }
}
