/*
 * Sets the WorkThreadOneRecordViewModel on a WorkThreadOneRecordFragment: the provider given at
 * construction is queried in injectMembers, and the shared base helper stores the result so the
 * fragment's lifecycle methods can use it.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.WorkThreadOneRecordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkThreadOneRecordFragmentInjector implements MembersInjector<WorkThreadOneRecordFragment> {

    private final Provider<WorkThreadOneRecordViewModel> viewModelProvider;


    public WorkThreadOneRecordFragmentInjector(Provider<WorkThreadOneRecordViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<WorkThreadOneRecordFragment> create(Provider<WorkThreadOneRecordViewModel> mViewModelProvider) {
        return new WorkThreadOneRecordFragmentInjector(mViewModelProvider);
    }

    /**
     * Each invocation asks the provider again for a view model.
     */
    @Override
    public void injectMembers(WorkThreadOneRecordFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
