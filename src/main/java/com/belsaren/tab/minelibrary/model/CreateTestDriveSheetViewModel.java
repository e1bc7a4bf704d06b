/*
 * Builds a test-drive creation request from the carTypeId and testDriveDate LiveData fields plus a
 * caller-given id, and sends it as JSON through a presenter created with this object as its
 * callback. loadCarSeries fills carSeriesList. When creation succeeds, the returned id is posted
 * on the bus as a one-element JSON list of TestDriveBean, and submitSuccess is then set to true.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.tab.minelibrary.presenter.TestDrivePresenter3;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.CarSeriesTestDriveCallback;

public class CreateTestDriveSheetViewModel extends BaseViewModel implements CarSeriesTestDriveCallback {

    public MutableLiveData<List<CarSeriesBean>> carSeriesList = new MutableLiveData<>();
    public MutableLiveData<Integer> carTypeId = new MutableLiveData<>();
    public MutableLiveData<Long> testDriveDate = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitSuccess = new MutableLiveData<>();

    private final TestDrivePresenter3 presenter = new TestDrivePresenter3(this);


    public CreateTestDriveSheetViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    /**
     * A null or empty list leaves the previous value, so observers never receive an empty series
     * list.
     */
    @Override
    public void onCarSeriesList(List<CarSeriesBean> carSeriesBeans) {
        if (carSeriesBeans != null && carSeriesBeans.size() > 0) {

            carSeriesList.setValue(carSeriesBeans);
        }
    }

    /**
     * On success, the returned integer becomes the reservationDriveId of a single TestDriveBean,
     * which is serialized and posted before submitSuccess is set. A failed response does nothing.
     */
    @Override
    public void onIntegerResult(BaseNetResponse<Integer> response) {
        if (response.getResult()){
            List<TestDriveBean> beanList = new ArrayList<>();
            TestDriveBean testDriveBean = new TestDriveBean();
            testDriveBean.setReservationDriveId(response.getData());
            beanList.add(testDriveBean);
            RxBusEvents.getInstance().postChooseTestDriveSucceed(new Gson().toJson(beanList));

            submitSuccess.setValue(true);
        }
    }

    public void loadCarSeries() {
        presenter.loadCarSeries();
    }

    /**
     * carTypeId and testDriveDate are read at call time. dirverType 1 adds the id as "leadId" and
     * uses createTestDrive. Any other value adds it as "opptyId" and uses createBusTestDrive.
     */
    public void submitTestDrive(int dirverType, int id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("carTypeId", carTypeId.getValue());
        paramMap.put("testDriverDate", testDriveDate.getValue());

        if (dirverType == 1) {
            paramMap.put("leadId", id);
            presenter.createTestDrive(new Gson().toJson(paramMap));
        } else {
            paramMap.put("opptyId", id);
            presenter.createBusTestDrive(new Gson().toJson(paramMap));
        }


    }

    /**
     * Intentionally does nothing, because this screen only creates test drives.
     */
    @Override
    public void onTestDriveRecord(BaseNetResponse<WorkTestDriveBean> response) {

    }
}
