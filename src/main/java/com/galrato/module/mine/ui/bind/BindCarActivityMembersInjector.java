/*
 * Supplies BindCarActivity with its view model: the Provider handed to the constructor or to
 * create is kept, and each injectMembers call takes one BindCarViewModel from it and passes it,
 * with the activity, to BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.mine.ui.bind;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.BindCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarActivityMembersInjector implements MembersInjector<BindCarActivity> {
    private final Provider<BindCarViewModel> viewModelProvider;

    public BindCarActivityMembersInjector(Provider<BindCarViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<BindCarActivity> create(Provider<BindCarViewModel> provider) {
        return new BindCarActivityMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BindCarActivity bindCarActivity) {
        // get() runs at injection time, not at construction, so whether each activity gets a new
        // or a shared view model depends on how the Provider is bound.
        BaseActivityViewModelInjector.injectViewModel(bindCarActivity, this.viewModelProvider.get());
    }
}
