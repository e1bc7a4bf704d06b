/*
 * Runs two main-screen requests: an app version check and an unread-message count. Each full
 * response wrapper goes to the VersionView after BaseNetObserver's own handling. Both pass false
 * as the second BaseNetObserver argument, whereas LoginKeyPresenter passes true. Neither overrides
 * onError, so failures are handled by the base observer alone.
 */
package com.galrato.module.main.presenter;

import android.annotation.SuppressLint;

import com.galrato.basemodule.api.BaseApi;
import com.galrato.basemodule.api.MineApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.Version;
import com.belsaren.bean.mine.MyMessageCountBean;

import contract.VersionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<VersionView> {

    public MainPresenter(VersionView uiInterface) {
        super(uiInterface);
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void checkAppVersion(int version) {
        // Runs on Schedulers.io() and is observed on the Android main thread, so the view callbacks
        // run there. The returned Disposable is dropped, hence the CheckResult suppression, so
        // this presenter cannot cancel the request.
        RetrofitManager.getInstance().createService(BaseApi.class)
                .checkAppVersion(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Version>>(getUiInterface(), false) {

                    @Override
                    public void handleResponse(BaseNetResponse<Version> result) {
                        super.handleResponse(result);
                        // No check is made on the response here, so onVersionInfo must handle
                        // whatever wrapper arrives.
                        getUiInterface().onVersionInfo(result);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public void getMessageCount(String noticeMessageType, String msgType) {
        // Same threading and dropped Disposable as checkAppVersion. Both filter strings are sent
        // as given.
        RetrofitManager.getInstance().createService(MineApi.class)
                .getNoReadMsgByUser(noticeMessageType, msgType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<MyMessageCountBean>>(getUiInterface(), false) {

                    @Override
                    public void handleResponse(BaseNetResponse<MyMessageCountBean> result) {
                        super.handleResponse(result);
                        // As with onVersionInfo, the wrapper is forwarded without inspection. The
                        // two type strings are not passed back, so a caller that asks for several
                        // counts cannot tell the replies apart from this callback alone.
                        getUiInterface().onMessageCount(result);
                    }
                });
    }
}
