/*
 * Shows the fingerprint-password flag of the signed-in account and writes changes back through
 * DataManager, with both the read and the write keyed by getAccount().
 */
package com.galrato.module.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class AccountSecurityViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> securityEnabled = new MutableLiveData<>(true);

    public AccountSecurityViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
        securityEnabled.setValue(dataManager.isFingerPassword(getDataManager().getAccount()));
    }

    /**
     * This only persists the flag; securityEnabled is not updated here, so the view keeps its own
     * toggle state.
     */
    public void setSecurityEnabled(boolean enabled){
        getDataManager().setFingerPassword(getDataManager().getAccount(),enabled);
    }


}
