/*
 * Loads and holds one user's ONE record. loadOneRecord creates a WorkThreadDetailPresenter, whose
 * onOneRecordResult callback publishes the record to oneRecordLiveData. An RxBus ONE-record update
 * event repeats the load with the user id that was stored.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.presenter.WorkThreadDetailPresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;

import app.callback.WorkThreadDetailCallback;

public class WorkThreadOneRecordViewModel extends BaseViewModel implements WorkThreadDetailCallback {
    public MutableLiveData<WorkUserOneRecordBean> oneRecordLiveData = new MutableLiveData<>();
    private WorkThreadDetailPresenter presenter;
    private String userId;

    public WorkThreadOneRecordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void onOneRecordResult(BaseNetResponse<WorkUserOneRecordBean> response) {
        // A null data body leaves the last published record in place.
        if (response.getData() != null) {
            oneRecordLiveData.setValue(response.getData());
        }
    }

    @Override
    public void onThreadDetailResult(BaseNetResponse<WorkThreadDetailBean> response) {

    }

    @Override
    public void onHeadInfoResult(BaseNetResponse<WorkTopHeadInfoBean> response) {

    }

    /**
     * Builds a new presenter on every call and requests the record for the given user id, which is
     * kept for later reloads.
     */
    public void loadOneRecord(String userId) {
        this.userId = userId;
        presenter = new WorkThreadDetailPresenter(this);
        presenter.loadUserOneRecord(this.userId);
    }

    /**
     * Reloads only for the ONE-record update code, using the user id from the last loadOneRecord
     * call; null events and blank codes are ignored.
     */
    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_update_work_one_record_type")) {
                    loadOneRecord(userId);
                }
            }
        }
    }
}
