/*
 * Loads and holds the detail of one lead. loadDetail creates a WorkThreadDetailPresenter, whose
 * onThreadDetailResult callback publishes the detail to detailLiveData. An RxBus thread-info
 * update event repeats the load with the id that was stored.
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

public class WorkThreadInforViewModel extends BaseViewModel implements WorkThreadDetailCallback {

    public MutableLiveData<WorkThreadDetailBean> detailLiveData = new MutableLiveData<>();
    private String userId;
    private WorkThreadDetailPresenter presenter;

    public WorkThreadInforViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void onThreadDetailResult(BaseNetResponse<WorkThreadDetailBean> response) {
        // A null data body leaves the last published detail in place.
        if (response.getData() != null) {
            detailLiveData.setValue(response.getData());
        }
    }

    @Override
    public void onOneRecordResult(BaseNetResponse<WorkUserOneRecordBean> response) {

    }

    @Override
    public void onHeadInfoResult(BaseNetResponse<WorkTopHeadInfoBean> response) {

    }

    /**
     * Builds a new presenter on every call and passes the given id to the thread-detail request;
     * the id is kept for reloads driven by RxBus events.
     */
    public void loadDetail(String userId) {
        this.userId = userId;
        presenter = new WorkThreadDetailPresenter(this);
        presenter.loadThreadDetail(this.userId);
    }

    /**
     * Reloads only for the thread-info update code, using the id from the last loadDetail call;
     * null events and blank codes are ignored.
     */
    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_update_thread_info_data_type")) {
                    loadDetail(userId);
                }
            }
        }
    }
}
