/*
 * Closes the user's account on the server and, on success, fires a second request that deletes the
 * user's vehicle record. It then signals completion to the view through cleared. clearAccount is
 * the entry point, and submitClearAccount is only called from its success callback.
 */
package com.galrato.module.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.module.settings.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.Nullable;

public class ClearAccountViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> inProgress = new MutableLiveData<>(false);
    /**
     * Turns true once the server has accepted the account closure; the view observes it.
     */
    public MutableLiveData<Boolean> cleared = new MutableLiveData<>(false);

    public ClearAccountViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }
    /**
     * Sends the user id, turned into a string by concatenating it with "", together with the VIN.
     * The request runs on the io scheduler and all three callbacks are empty, so its outcome never
     * reaches the UI.
     */
    public void submitClearAccount() {
        getDataManager().deleteUserVehicleInfo(getDataManager().getUserId() + "", getDataManager().getVin())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@Nullable Throwable e) {

                    }
                });

    }


    public void clearAccount() {
        Disposable disposable = getDataManager().clearUserAccount()
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.set_clear_account_progress)))
                .subscribe(this::onClearAccountResult, this::onClearAccountError);

        addDisposable(disposable);
    }

    /**
     * Runs only after the closure succeeded. The vehicle delete is fired first, then the success
     * text goes out through setErrorMsg and cleared is set.
     */
    private void onClearAccountResult(HttpResult result) throws Exception {
        submitClearAccount();
        setErrorMsg(getString(R.string.set_clear_account_success));
        cleared.setValue(true);
    }

    private void onClearAccountError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
    }

}
