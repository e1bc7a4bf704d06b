/*
 * Supplies MyBindActivity with its view model: the kept Provider is asked for one MyBindViewModel
 * per injectMembers call, and that instance goes with the activity to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.mine.ui.bind;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.MyBindViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBindActivityMembersInjector implements MembersInjector<MyBindActivity> {
    private final Provider<MyBindViewModel> viewModelProvider;

    public MyBindActivityMembersInjector(Provider<MyBindViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<MyBindActivity> create(Provider<MyBindViewModel> provider) {
        return new MyBindActivityMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MyBindActivity myBindActivity) {
        // The view model is taken at injection time, so MyBindActivity reads it only after this
        // call has run.
        BaseActivityViewModelInjector.injectViewModel(myBindActivity, this.viewModelProvider.get());
    }
}
