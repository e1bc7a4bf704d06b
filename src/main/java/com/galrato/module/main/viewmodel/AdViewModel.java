/*
 * Adds no members of its own; it passes the data manager and disposable set straight to
 * BaseViewModel.
 */
package com.galrato.module.main.viewmodel;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class AdViewModel extends BaseViewModel {

    public AdViewModel(DataManager dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }


}
