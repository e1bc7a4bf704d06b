/*
 * Gives WorkBusInformationFragment its WorkBusInforViewModel: injectMembers asks the stored
 * provider for the view model and lets BaseFragmentMembersInjector set it on the fragment, after
 * which the fragment's lifecycle methods can use it.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.WorkBusInforViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkBusInformationFragmentInjector implements MembersInjector<WorkBusInformationFragment> {

    private final Provider<WorkBusInforViewModel> viewModelProvider;


    public WorkBusInformationFragmentInjector(Provider<WorkBusInforViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<WorkBusInformationFragment> create(Provider<WorkBusInforViewModel> mViewModelProvider) {
        return new WorkBusInformationFragmentInjector(mViewModelProvider);
    }

    /**
     * One provider lookup happens per call.
     */
    @Override
    public void injectMembers(WorkBusInformationFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
