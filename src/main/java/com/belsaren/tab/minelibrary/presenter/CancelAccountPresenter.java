/*
 * Drives account cancellation through three AccountApi calls reported to one
 * CancelAccountCallback. checkCanCancel returns a list of CancleAccountBean entries,
 * sendCancelSmsCode asks for a code for a phone number, and submitCancelAccount sends the reason.
 * The methods do not call each other and keep no state, so any ordering between them is enforced
 * by the calling screen, not here. Each observer is built with true as its second argument, and
 * requests run on Schedulers.io() with results on the main thread.
 */
package com.belsaren.tab.minelibrary.presenter;

import com.galrato.basemodule.api.AccountApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.BasePresenter;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.CancleAccountBean;

import java.util.ArrayList;

import app.callback.CancelAccountCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CancelAccountPresenter extends BasePresenter<CancelAccountCallback> {


    public CancelAccountPresenter(CancelAccountCallback uiInterface) {
        super(uiInterface);
    }

    /**
     * for send sms code
     * @param phone
     */
    public void sendCancelSmsCode(String phone){
        // phone is passed to getCancleSmsCode as given, with no trimming or format check in this
        // method.
        RetrofitManager.getInstance().createService(AccountApi.class)
                .getCancleSmsCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onRemoveResult(response);
                    }
                });
    }

    /**
     * for check current account can cancel
     */
    public void checkCanCancel(){
        RetrofitManager.getInstance().createService(AccountApi.class).
                isCanCancle().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<ArrayList<CancleAccountBean>>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<ArrayList<CancleAccountBean>> response) {
                        super.handleResponse(response);
                        getUiInterface().onCancelAccountList(response);
                    }
                });
    }

    /**
     * for cancel account
     * @param reason
     */
    public void submitCancelAccount(String reason){
        // reason is sent verbatim as the request body, labelled application/json in UTF-8, so any
        // JSON structure must already be in the string. This uses OkHttp's create(String,
        // MediaType) form, which takes the content first.
        RequestBody requestBody = RequestBody.create(reason,MediaType.parse("application/json;charset=UTF-8"));
        RetrofitManager.getInstance().createService(AccountApi.class)
                .toCancleAccount(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(getUiInterface(),true) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        getUiInterface().onSubmitResult(response);
                    }
                });
    }
}
