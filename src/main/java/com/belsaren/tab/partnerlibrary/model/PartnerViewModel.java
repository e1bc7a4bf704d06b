/*
 * Tracks the user's partner join status for the partner tab. load records which caller asked (the
 * source) and asks JoinStatusPresenter for the status code. onIntegerResult turns that code into
 * the button title, stores it as the status and, for a tap-started check, navigates by it. Code 2
 * opens the operating-profit screen, 1 shows a pending-review toast, and any other code or null
 * opens the join form. initPresenter must run before load has any effect.
 */
package com.belsaren.tab.partnerlibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.partnerlibrary.presenter.JoinStatusPresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;

import app.partner.callback.IntegerNetCallback;

public class PartnerViewModel extends BaseViewModel implements IntegerNetCallback {

    /**
     * Default title shown until a status reply sets another.
     */
    private final MutableLiveData<String> titleText = new MutableLiveData<>("加入合伙人");
    /**
     * Status and source both start at 0. Status then holds whatever the last successful reply set,
     * including null.
     */
    private final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> sourceLiveData = new MutableLiveData<>(0);

    private JoinStatusPresenter presenter;

    public PartnerViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setStatus(Integer type) {
        getStatusLiveData().setValue(type);
    }

    private void setSource(Integer type) {
        getSourceLiveData().setValue(type);
    }

    private void setTitle(String type) {
        getTitleText().setValue(type);
    }

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    /**
     * The source is stored before the request so onIntegerResult can read it when the reply comes.
     * Calls made before initPresenter are dropped, including the source update. from is passed to
     * the presenter unchanged.
     */
    public void load(int sourceType, Boolean from) {
        if (presenter != null) {
            setSource(sourceType);
            presenter.checkJoinPartner(from);
        }
    }

    public void initPresenter() {
        presenter = new JoinStatusPresenter(this);
    }

    public void onRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                // Only this code triggers a reload. It uses source 0, so the refreshed title
                // appears without navigation.
                if (StringUtils.equals(msgCode, "event_audit_of_partners_result")) {
                    load(0,false);
                }
            }
        }
    }

    public void requestJoin() {
        // Source 1 with from true means the reply will navigate through handleStatus.
        load(1,true);
    }

    @Override
    public void onIntegerResult(BaseNetResponse<Integer> response) {
        // Codes 1 and 2 get their own titles, and any other value or null data gets the default
        // join title. A null or failed response changes neither the title nor the status.
        if (response != null && response.getResult()) {
            Integer data = response.getData();
            if (data != null) {
                if (data == 1) {
                    setTitle("合伙人申请：审核中");
                } else if (data == 2) {
                    setTitle("立即分享");
                } else {
                    setTitle("加入合伙人");
                }
            } else {
                setTitle("加入合伙人");
            }
            setStatus(data);
        }
        // Source 1 means the check was started by a user tap, so navigate by status
        Integer source = getSourceLiveData().getValue();
        // This also runs when the response failed, so navigation then uses the previously stored
        // status.
        if (source != null && source == 1) {
            handleStatus();
        }
    }

    /**
     * A stored status of 2 opens operating profit and 1 only shows a toast. A status of 0, null or
     * any other value opens the join form.
     */
    private void handleStatus() {
        Integer status = getStatusLiveData().getValue();
        if (status != null) {
            if (status == 2) {
                AppRouteNavigator.openOperatingProfit();
            } else if (status == 1) {
                ToastUtils.showShort("合伙人申请审核中");
            } else {
                AppRouteNavigator.openPartnerJoin();
            }
        } else {
            AppRouteNavigator.openPartnerJoin();
        }
    }

    public MutableLiveData<Integer> getStatusLiveData() {
        return statusLiveData;
    }

    public MutableLiveData<Integer> getSourceLiveData() {
        return sourceLiveData;
    }
}
