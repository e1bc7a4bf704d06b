/*
 * Holds a loading flag that starts true and a province name that starts empty, as LiveData. No
 * code in this class changes either value.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class ProvinceViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    public MutableLiveData<String> provinceName = new MutableLiveData<>("");
    public ProvinceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
