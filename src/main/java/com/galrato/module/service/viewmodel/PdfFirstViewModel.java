/*
 * Declares a view model with no fields or methods of its own; the constructor only hands the data
 * manager and disposable set to the base class.
 */
package com.galrato.module.service.viewmodel;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public class PdfFirstViewModel extends BaseViewModel {

    public PdfFirstViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
