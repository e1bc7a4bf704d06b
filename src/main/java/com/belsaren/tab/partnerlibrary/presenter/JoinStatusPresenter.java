/*
 * Asks the partner API whether the current user has joined and passes the Integer answer to the
 * view's onIntegerResult. The request runs on an IO thread and the answer arrives on the Android
 * main thread, after the base observer has handled the response.
 */
package com.belsaren.tab.partnerlibrary.presenter;

import androidx.annotation.NonNull;

import com.galrato.basemodule.api.PartnerApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.partner.callback.IntegerNetCallback;

public class JoinStatusPresenter extends BasePresenter<IntegerNetCallback> {

    public JoinStatusPresenter(IntegerNetCallback baseUiInterface) {
        super(baseUiInterface);
    }

    /**
     * Unlike the other presenters here, the flag given to the observer comes from the caller
     * through loadIng instead of a fixed true.
     */
    public void checkJoinPartner(Boolean loadIng) {

        RetrofitManager.getInstance().createService(PartnerApi.class).hasJoinPartner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Integer>>(getUiInterface(),loadIng) {
                    @Override
                    public void handleResponse(BaseNetResponse<Integer> response) {
                        super.handleResponse(response);
                        JoinStatusPresenter.this.getUiInterface().onIntegerResult(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go to the base observer; onIntegerResult is called only from
                        // handleResponse.
                        super.onError(e);
                    }
                });
    }
}
