/*
 * Loads one user record identified by a string uuid from WorkThreadApi and passes the response to
 * a WorkUserRecordCallback through onWorkUserRecord. The request runs on Schedulers.io(), the
 * result arrives on the main thread, and the observer gets false as its second argument.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;

import app.callback.WorkUserRecordCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserOneRecordPresenter extends BasePresenter<WorkUserRecordCallback> {

    public UserOneRecordPresenter(WorkUserRecordCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * uuid is forwarded unchanged; this method does no null or empty check, leaving that to the
     * caller and the API.
     */
    public void loadOneInfo(String uuid){
        RetrofitManager.getInstance().createService(WorkThreadApi.class)
                .getOneInfo(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<WorkUserOneRecordBean>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<WorkUserOneRecordBean> response) {
                        super.handleResponse(response);
                        getUiInterface().onWorkUserRecord(response);
                    }
                });
    }
}
