/*
 * Loads a paged maneuver list for a lead and saves a lead's head info, reporting both to one
 * BusManeuverDetailCallback. Both requests run on the io scheduler with results on the main
 * thread, and each observer runs the base handling before its callback.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.BusManeuverDetailCallback;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusManeuverBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManeuverPresenter extends BasePresenter<BusManeuverDetailCallback> {


    public ManeuverPresenter(BusManeuverDetailCallback uiInterface) {
        super(uiInterface);
    }


    /**
     * leadId, pageNo and pageSize are forwarded unchanged; paging values are not checked here, so
     * a page of 0 or a negative size goes to the server as given.
     */
    public void loadManeuverList(int leadId,int pageNo, int pageSize) {
        // observeOn is written before subscribeOn, which in RxJava still subscribes on io and
        // delivers on the main thread.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getThreadManeuverList(leadId,pageNo,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<BusManeuverBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<BusManeuverBean> response) {
                        // The whole BusManeuverBean response goes to onBusManeuver; this observer
                        // passes false as its second argument, while the head-info save passes
                        // true.
                        super.handleResponse(response);
                        ((BusManeuverDetailCallback) accessManeuverView(ManeuverPresenter.this)).onBusManeuver(response);
                    }
                });
    }

    /**
     * 编辑线索头部信息
     */
    public void submitLeadHeadInfo(String leadId) {
        // leadId goes straight to leadHeadInfo without a JSON RequestBody. The save result goes to
        // onTopHeadInfo after base handling.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).leadHeadInfo(leadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        ((BusManeuverDetailCallback) accessLeadHeadView(ManeuverPresenter.this)).onTopHeadInfo(response);
                    }
                });
    }


    /**
     * Both helpers return getUiInterface; the casts in the observers depend on it being the
     * callback given to the constructor.
     */
    public static BaseUiInterface accessLeadHeadView(ManeuverPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessManeuverView(ManeuverPresenter mPresent) {
        return mPresent.getUiInterface();
    }

}
