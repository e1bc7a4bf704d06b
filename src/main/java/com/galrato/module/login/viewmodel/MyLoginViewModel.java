/*
 * Adds no state or behaviour beyond what BaseViewModel provides from the DataManager and
 * CompositeDisposable passed to its constructor.
 */
package com.galrato.module.login.viewmodel;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class MyLoginViewModel extends BaseViewModel {
    public MyLoginViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
