/*
 * Sets the WorkBusOneRecordViewModel on a WorkBusOneRecordFragment: the provider given to create
 * or the constructor is read in injectMembers, and the shared base helper stores the result on the
 * fragment.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkBusOneRecordFragmentInjector implements MembersInjector<WorkBusOneRecordFragment> {

    private final Provider<WorkBusOneRecordViewModel> viewModelProvider;


    public WorkBusOneRecordFragmentInjector(Provider<WorkBusOneRecordViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<WorkBusOneRecordFragment> create(Provider<WorkBusOneRecordViewModel> mViewModelProvider) {
        return new WorkBusOneRecordFragmentInjector(mViewModelProvider);
    }

    /**
     * The fragment's initViews and afterViewCreated rely on the view model set here.
     */
    @Override
    public void injectMembers(WorkBusOneRecordFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
