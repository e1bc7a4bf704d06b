/*
 * Asks the server about an app version through BaseApi.checkAppVersion and returns the Version
 * response to a VersionCallback via onVersion. The request runs on Schedulers.io(), and the
 * callback runs on the main thread after super.handleResponse.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.BaseApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.Version;

import app.callback.VersionCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VersionPresenter extends BasePresenter<VersionCallback> {

    public VersionPresenter(VersionCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * versioncode is sent as given; comparing it with the returned Version is left to the
     * callback, since nothing here reads the response.
     */
    public void checkAppVersion(int versioncode) {
        RetrofitManager.getInstance().createService(BaseApi.class)
                .checkAppVersion(versioncode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Version>>(getUiInterface(),false) {
                    @Override
                    public void handleResponse(BaseNetResponse<Version> response) {
                        super.handleResponse(response);
                        getUiInterface().onVersion(response);
                    }
                });
    }
}
