/*
 * Loads a business opportunity's head info and a paged test-drive list, delivering both on the
 * main thread to a WorkTestDriveDetailCallback after the base observer handling. The list call
 * lets the caller choose the observer's second constructor argument through isRefresh, while the
 * head-info call always passes false.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.netManager.RetrofitManager;
import app.callback.WorkTestDriveDetailCallback;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TestDrivePresenter2 extends BasePresenter<WorkTestDriveDetailCallback> {


    public TestDrivePresenter2(WorkTestDriveDetailCallback uiInterface) {
        super(uiInterface);
    }


    /**
     * The type is forwarded to getBusHeadInfo; observeOn before subscribeOn still gives io work
     * and main-thread results in RxJava.
     */
    public void loadBusHeadInfo(int type) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusHeadInfo(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTopHeadInfoBean>>(getUiInterface(), false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTopHeadInfoBean> response) {
                        super.handleResponse(response);
                        ((WorkTestDriveDetailCallback) accessBusHeadView(TestDrivePresenter2.this)).onTopHeadInfo(response);
                    }
                });
    }

    /**
     * busOppId, pageIndex and pageSize are forwarded unchanged, and the fourth argument is fixed,
     * so callers cannot set it; isRefresh changes only the observer's second argument, not the
     * request.
     */
    public void loadTestDriveList(int busOppId, int pageIndex, int pageSize, boolean isRefresh) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusTestDriveList(busOppId, pageIndex, pageSize, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkTestDriveBean>>(getUiInterface(), isRefresh) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkTestDriveBean> response) {
                        super.handleResponse(response);
                        ((WorkTestDriveDetailCallback) accessTestDriveView(TestDrivePresenter2.this)).onTestDriveDetail(response);
                    }
                });
    }


    /**
     * Both helpers return getUiInterface for the casts in the observers.
     */
    public static BaseUiInterface accessTestDriveView(TestDrivePresenter2 mPresent) {
        return mPresent.getUiInterface();
    }

    public static BaseUiInterface accessBusHeadView(TestDrivePresenter2 mPresent) {
        return mPresent.getUiInterface();
    }
}
