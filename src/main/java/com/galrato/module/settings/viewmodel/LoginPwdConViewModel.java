/*
 * Changes the signed-in user's password from two fields bound to the view. Both values must pass
 * RegexUtils.isValidPassword before the request is sent, and success is reported by setting
 * modified to true.
 */
package com.galrato.module.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.utils.RegexUtils;
import com.galrato.module.settings.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginPwdConViewModel extends BaseViewModel {

    public MutableLiveData<String> account = new MutableLiveData<>("--");
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    public MutableLiveData<Boolean> modified = new MutableLiveData<>(false);

    public LoginPwdConViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }


    private boolean isValidPassword(String input) {
        return RegexUtils.isValidPassword(input);
    }

    /**
     * If either check fails, the same error is shown and the method returns before any request is
     * made.
     */
    public void submitNewPassword() {
        if (!isValidPassword(newPassword.getValue())) {
            setErrorMsg(getString(R.string.set_register_pwd_error));
            return;
        }
        if (!isValidPassword(confirmPassword.getValue())) {
            setErrorMsg(getString(R.string.set_register_pwd_error));
            return;
        }
        // The confirm value goes in as changePassword's first argument and the new value as its
        // second.
        Disposable disposable = getDataManager().changePassword(confirmPassword.getValue(), newPassword.getValue())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_modify)))
                .subscribe(this::onPasswordModified, this::onPasswordModifyError);
        addDisposable(disposable);
    }

    /**
     * The result body is not inspected; reaching this callback counts as success.
     */
    private void onPasswordModified(HttpResult result) throws Exception {
        modified.setValue(true);
    }

    private void onPasswordModifyError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

    /**
     * Adds nothing to BaseViewModel's cleanup.
     */
    @Override
    public void onCleared() {

        super.onCleared();
    }
}
