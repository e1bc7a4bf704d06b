/*
 * Fetches car series, lists test-drive records for either a lead or a business, and creates
 * test-drive records of both kinds. Every request goes through RetrofitManager on the IO scheduler
 * and is handled on the main thread by a BaseNetObserver. The base handleResponse runs before the
 * result reaches a CarSeriesTestDriveCallback method. Lead and business variants use different API
 * interfaces but report to the same callback methods: onTestDriveRecord for lists and
 * onIntegerResult for creation. As a result, the UI cannot tell from the call which variant
 * answered.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.WorkTestDriveBean;

import app.callback.CarSeriesTestDriveCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TestDrivePresenter3 extends BasePresenter<CarSeriesTestDriveCallback> {

    public TestDrivePresenter3(CarSeriesTestDriveCallback uiInterface) {
        super(uiInterface);
    }
    //获取用户车系列表
    public void loadCarSeries() {

        // Uses the one-argument BaseNetObserver constructor, unlike every other request in this
        // class, which passes an explicit boolean.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .getCarSeriesData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<CarSeriesBean>>(getUiInterface()) {
                    @Override
                    public void handleResponse(BaseArrayResponse<CarSeriesBean> response) {
                        super.handleResponse(response);
                        // Only the data list inside the array response reaches onCarSeriesList. A
                        // null response is dropped, but a non-null response whose data is null is
                        // still forwarded as null.
                        if (response != null) {
                            getUiInterface().onCarSeriesList(response.getData());
                        }
                    }
                });
    }

    //获取试驾记录列表(线索)
    public void loadThreadTestDriveList(int leadId,int pageNo,int pageSize,String completeStatus,boolean isLoadDialog) {

        // completeStatus is sent as-is next to the paging numbers. isLoadDialog becomes the
        // observer's second argument, so the caller sets it on each call instead of it being fixed
        // as in the create methods.
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .threadTestDriveList(leadId,pageNo,pageSize,completeStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTestDriveBean>>(getUiInterface(),isLoadDialog) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTestDriveBean> response) {
                        super.handleResponse(response);
                        // The response is forwarded whole with no null check. It shares
                        // onTestDriveRecord with loadBusTestDriveList.
                        getUiInterface().onTestDriveRecord(response);
                    }
                });
    }

    //获取试驾记录列表(商机)
    public void loadBusTestDriveList(int businessId,int pageNo,int pageSize,boolean isLoadDialog) {

        // Goes through WorkBusinessApi rather than WorkThreadApi. It always sends the fixed string
        // "0" as the fourth argument, whereas the lead version forwards the caller's
        // completeStatus.
        RetrofitManager.getInstance()
                .createService(WorkBusinessApi.class)
                .getBusTestDriveList(businessId,pageNo,pageSize,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTestDriveBean>>(getUiInterface(),isLoadDialog) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTestDriveBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onTestDriveRecord(response);
                    }
                });
    }

    //添加试驾记录 线索
    public void createTestDrive(String bodyString) {
        // The caller's text is wrapped as a request body with a JSON, UTF-8 content type. It is
        // not parsed or validated here, so whatever string is given is sent unchanged.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        bodyString);
        RetrofitManager.getInstance()
                .createService(WorkThreadApi.class)
                .createTestDriveSheet(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        // onIntegerResult receives the full Integer response. The lead and
                        // business create methods share this callback.
                        getUiInterface().onIntegerResult(response);
                    }
                });
    }


    //添加试驾记录 机会
    public void createBusTestDrive(String bodyString) {
        // Builds the body the same way as createTestDrive; only the API interface and the endpoint
        // differ.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        bodyString);
        RetrofitManager.getInstance()
                .createService(WorkBusinessApi.class)
                .createBusTestDriveSheet(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface(), true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        getUiInterface().onIntegerResult(response);
                    }
                });
    }

}
