/*
 * Holds no state or requests of its own; it only hands DataManager and the CompositeDisposable to
 * BaseViewModel.
 */
package com.galrato.module.settings.viewmodel;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class MyAccountSettingViewModel extends BaseViewModel {
    public MyAccountSettingViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
