/*
 * Loads one bus's detail information, publishes it through busInfoLiveData and caches it as JSON
 * in WorkSpState. initBus must be called first: it stores the bus id and creates the
 * BusDetailPresenter, and reloadBusInfo does nothing until then. A reload starts either from a
 * direct call or from the update event handled in onEventBus.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.tab.minelibrary.presenter.BusDetailPresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;

import app.callback.BusInformationCallback;

public class WorkBusInforViewModel extends BaseViewModel implements BusInformationCallback {

    private BusDetailPresenter presenter;
    private int busId;

    private final MutableLiveData<BusInformationBean> busInfoLiveData = new MutableLiveData<>();

    public WorkBusInforViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void postBusInfo(BusInformationBean bean) {
        getBusInfoLiveData().setValue(bean);
    }

    @Override
    public void onBusInformation(BaseNetResponse<BusInformationBean> dataBean) {
        // A null or failed response, or a missing bean, leaves both the LiveData and the cache
        // unchanged.
        if (dataBean != null && dataBean.getResult()) {
            BusInformationBean bean = dataBean.getData();
            if (bean != null) {
                postBusInfo(bean);
                // The bean that was just posted is the one stored as JSON, so the cache matches
                // what observers saw.
                WorkSpState.getInstance().setBusBasicInformation(new Gson().toJson(bean));
            }
        }
    }

    public MutableLiveData<BusInformationBean> getBusInfoLiveData() {
        return busInfoLiveData;
    }

    public void initBus(int busId) {
        this.busId = busId;
        // Calling this again replaces both the presenter and the id; it does not start a load.
        presenter = new BusDetailPresenter(this);
    }

    public void reloadBusInfo() {
        if (presenter != null) {
            presenter.loadBusDetail(this.busId);
        }
    }

    public void onEventBus(RxBusBean busBean) {
        if (busBean != null) {
            String msg = busBean.getMsgCode();
            if (StringUtils.isNotBlank(msg) && StringUtils.equals(msg,
                    "event_update_bus_info_data_type")
            ) {
                // Reloads for the id given to initBus.
                reloadBusInfo();
            }
        }
    }
}
