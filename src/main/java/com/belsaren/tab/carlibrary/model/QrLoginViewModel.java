/*
 * Submits a scanned QR code as a login request and reports success through loginSuccess.
 * submitQrLogin builds the request from the qrCode field and the data manager's theme index as a
 * string. It runs the call through the shared loading-and-login-check transformer, then either
 * sets loginSuccess to true or hands the error to the shared error display.
 */
package com.belsaren.tab.carlibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqQrLogin;

import io.reactivex.disposables.CompositeDisposable;

public class QrLoginViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>(false);

    public String qrCode;

    public QrLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * qrCode is read when this runs, so it has to be set first. Adding the subscription as a
     * disposable ties its lifetime to this view model.
     */
    public void submitQrLogin() {
        addDisposable(getDataManager().requestQrLogin(
                new ReqQrLogin(this.qrCode, getDataManager().getThemeIndex() + ""))
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
                .subscribe(this::onLoginSuccess, this::onLoginError));
    }

    private void onLoginSuccess(HttpResult result) throws Exception {
        loginSuccess.setValue(true);
    }

    /**
     * Failures never touch loginSuccess, so it stays false and observers see no change.
     */
    private void onLoginError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

}
