/*
 * Holds only a finished LiveData flag, initially false, for the cancellation-success step. The
 * constructor passes its data manager and disposable container to BaseViewModel and creates
 * nothing else.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.presenter.CancelAccountPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class MineCancleAccountSuccessViewModel extends BaseViewModel {
    private CancelAccountPresenter cancelAccountPresenter;
    public MutableLiveData<Boolean> finished = new MutableLiveData<>(false);

    public MineCancleAccountSuccessViewModel(DataManager dataManager,
                                             CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
