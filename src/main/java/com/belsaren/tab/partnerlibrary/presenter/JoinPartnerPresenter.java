/*
 * Sends a request to join partner users to the partner API and reports the Boolean outcome to the
 * attached view. joinPartner posts the given text as a JSON body and runs the request on an IO
 * thread. It delivers the result on the Android main thread, where the observer's base handling
 * runs before the view's onBooleanResult.
 */
package com.belsaren.tab.partnerlibrary.presenter;

import com.galrato.basemodule.api.PartnerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.partner.callback.BooleanNetCallback;

public class JoinPartnerPresenter extends BasePresenter<BooleanNetCallback> {

    public JoinPartnerPresenter(BooleanNetCallback baseUiInterface) {
        super(baseUiInterface);
    }

    public void joinPartner(String companyUserIds) {

        // The string is posted unchanged under a JSON media type, so callers must pass text that
        // is already JSON.
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(companyUserIds,MEDIA_TYPE);
        RetrofitManager.getInstance().createService(PartnerApi.class).toJoinPartner(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        JoinPartnerPresenter.this.getUiInterface().onBooleanResult(response);
                    }
                });
    }
}
