package com.galrato.basemodule.ui.verify;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class ControlPasswordViewModel extends BaseViewModel {

    public ControlPasswordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Whether the fingerprint is turned on for the stored account. This is the same check as
     * PwdFragmentViewModel.isPasswordSet.
     */
    public boolean isPasswordSet() {
        return getDataManager2().isFingerPassword(getDataManager2().getAccount());
    }

}
