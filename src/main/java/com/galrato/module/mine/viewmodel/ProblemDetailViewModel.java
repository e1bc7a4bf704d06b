/*
 * Holds a title and a content string as LiveData, both null until a caller sets them. The class
 * adds nothing else to the base view model.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class ProblemDetailViewModel extends BaseViewModel {
    public MutableLiveData<String> problemTitle = new MutableLiveData<>();
    public MutableLiveData<String> problemContent = new MutableLiveData<>();

    public ProblemDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
