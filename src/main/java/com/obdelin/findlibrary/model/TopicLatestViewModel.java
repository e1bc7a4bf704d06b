/*
 * Adds nothing to BaseViewModel: the constructor only passes the data manager and disposable
 * container to the base class.
 */
package com.obdelin.findlibrary.model;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class TopicLatestViewModel extends BaseViewModel {

    public TopicLatestViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

}
