/*
 * Issues four network calls for a follow-up screen and hands each result to one
 * WorkFollowerCallback: saving an edited follow-up record, loading details for an int type,
 * loading the car series list, and loading the next step for an id. Every call builds a service
 * from the shared RetrofitManager instance, runs the request on the io scheduler, and switches to
 * the Android main thread before the observer runs. Each observer first runs the base
 * handleResponse, then casts the ui interface returned by one of the static access helpers and
 * calls the callback method for that request. Apart from that ui interface, the calls share no
 * state.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.WorkFollowerCallback;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.work.NextStepBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusInfoPresenter extends BasePresenter<WorkFollowerCallback> {


    public BusInfoPresenter(WorkFollowerCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * 编辑线索跟进记录
     */
    public void editThreadRecord(String data) {
        // data must already be complete JSON text; it is sent unchanged with a UTF-8 JSON content
        // type, and a null data makes RequestBody.create throw before any request starts.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).editThreadRecord(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        // The base handling runs before the callback, so whatever it does with the
                        // response happens first; the Boolean response is then passed on whole to
                        // onBooleanResult.
                        super.handleResponse(response);
                        ((WorkFollowerCallback) accessRecordEditView(BusInfoPresenter.this)).onBooleanResult(response);
                    }
                });
    }


    /**
     * Unlike editThreadRecord, this passes false as the observer's second argument; the type value
     * is forwarded unchanged to getBusDetailData.
     */
    public void loadBusDetail(int type) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusDetailData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<BusInformationBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<BusInformationBean> response) {
                        super.handleResponse(response);
                        ((WorkFollowerCallback) accessBusDetailView(BusInfoPresenter.this)).onBusInformation(response);
                    }
                });
    }

    /**
     * 获取车系
     */
    public void loadCarSeries() {
        // This call uses the thread API rather than the business API, and the one-argument
        // observer constructor.
        RetrofitManager.getInstance().createService(WorkThreadApi.class).getCarSeriesData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<CarSeriesBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<CarSeriesBean> response) {
                        super.handleResponse(response);
                        // Only a non-null response reaches onCarSeriesList, and the view receives
                        // just the data list, not the wrapper; with a null response the view hears
                        // nothing from this method.
                        if (response != null) {
                            ((WorkFollowerCallback) accessCarSeriesView(BusInfoPresenter.this)).onCarSeriesList(response.getData());
                        }
                    }
                });
    }

    /**
     * The id is forwarded unchanged, and the whole wrapped NextStepBean response goes to
     * onNextStep.
     */
    public void loadNextStep(int id) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusRelationNextStep(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<NextStepBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<NextStepBean> response) {
                        super.handleResponse(response);
                        ((WorkFollowerCallback) accessNextStepView(BusInfoPresenter.this)).onNextStep(response);
                    }
                });
    }

    /**
     * Each static helper returns the same getUiInterface result; callers cast it to
     * WorkFollowerCallback, which holds as long as that is the object given to the constructor.
     */
    public static BaseUiInterface accessRecordEditView(BusInfoPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessCarSeriesView(BusInfoPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessBusDetailView(BusInfoPresenter mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessNextStepView(BusInfoPresenter mPresent) {
        return mPresent.getUiInterface();
    }
}
