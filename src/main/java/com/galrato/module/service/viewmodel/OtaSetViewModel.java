/*
 * Holds two upgrade switches as LiveData for a settings screen, with automatic upgrade starting on
 * and Wi-Fi only starting off; this class neither loads nor sends them.
 */
package com.galrato.module.service.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class OtaSetViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> autoUpgrade = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> wifiOnly = new MutableLiveData<>(false);

    public OtaSetViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

}
