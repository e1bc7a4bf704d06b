/*
 * Holds two LiveData flags for the track list screen, showEmpty and selectable, both created in
 * the constructor with the value true; nothing here changes them afterwards.
 */
package com.galrato.module.service.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class TrackListViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> showEmpty;
    public MutableLiveData<Boolean> selectable;

    public TrackListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        selectable = new MutableLiveData<>(true);
        showEmpty = new MutableLiveData<>(true);
    }
}
