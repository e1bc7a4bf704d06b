/*
 * Collects up to six digits and publishes the count through digitCount. On the sixth digit it
 * sends the entry to DataManager.checkPassword and reports the outcome through resultStatus.
 * resultStatus holds -1 until a check ends, then 1 for success, 2 for an ApiException and 3 for
 * any other error; cases 2 and 3 also set an error message.
 */
package com.galrato.basemodule.ui.verify;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ApiException;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;

import io.reactivex.disposables.CompositeDisposable;

public class PwdFragmentViewModel extends BaseViewModel {
    public MutableLiveData<Integer> digitCount = new MutableLiveData<>();
    public MutableLiveData<Integer> resultStatus = new MutableLiveData<>(-1);
    private StringBuilder inputBuffer = new StringBuilder();

    public PwdFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    public void appendDigit(String digit) {
        // Input past six digits is ignored: with six buffered, another tap changes nothing.
        if (inputBuffer.length() >= 6) return;

        inputBuffer.append(digit);
        digitCount.setValue(inputBuffer.length());

        // the password has six digits; verify once all are entered
        if (inputBuffer.length() == 6){
            verifyPassword();
        }
    }

    public boolean isPasswordSet() {
        return getDataManager2().isFingerPassword(getDataManager2().getAccount());
    }

    public void deleteDigit() {
        // Deleting from an empty buffer is a no-op, and digitCount changes only when a digit is
        // removed.
        if (inputBuffer.length() <= 0) return;

        inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
        digitCount.setValue(inputBuffer.length());
    }

    private void verifyPassword() {
        addDisposable(getDataManager2().checkPassword(inputBuffer.toString())
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_control_loading)))
                .subscribe(this::onVerifySuccess, this::onVerifyError));
    }

    /**
     * Any emitted HttpResult counts as success; its contents are not inspected.
     */
    private void onVerifySuccess(HttpResult result) throws Exception {
        resultStatus.setValue(1);
    }

    private void onVerifyError(Throwable t) throws Exception {
        if (t instanceof ApiException) {
            // Code 414 shows the fixed pass_word_error text; any other API code shows the
            // exception's own message.
            if (((ApiException) t).getCode() == 414) {
                setErrorMsg(getString(R.string.pass_word_error));
            } else {
                setErrorMsg(t.getMessage());
            }
            resultStatus.setValue(2);
        } else {
            setErrorMsg(getString(R.string.base_net_error));
            resultStatus.setValue(3);
        }
    }
}
