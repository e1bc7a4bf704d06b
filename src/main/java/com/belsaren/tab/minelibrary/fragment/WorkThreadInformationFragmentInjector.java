/*
 * Gives WorkThreadInformationFragment its WorkThreadInforViewModel: injectMembers takes one from
 * the stored provider and passes it with the fragment to BaseFragmentMembersInjector, which
 * assigns it on the fragment.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.WorkThreadInforViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkThreadInformationFragmentInjector implements MembersInjector<WorkThreadInformationFragment> {

    private final Provider<WorkThreadInforViewModel> viewModelProvider;


    public WorkThreadInformationFragmentInjector(Provider<WorkThreadInforViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<WorkThreadInformationFragment> create(Provider<WorkThreadInforViewModel> mViewModelProvider) {
        return new WorkThreadInformationFragmentInjector(mViewModelProvider);
    }

    /**
     * A new provider lookup runs every time this is invoked.
     */
    @Override
    public void injectMembers(WorkThreadInformationFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
