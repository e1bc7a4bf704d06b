/*
 * Fills an AllThreadTypeFragment's view model: create or the constructor keeps the provider, and
 * injectMembers pulls an AllThreadTypeViewModel from it and hands both to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.AllThreadTypeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllThreadTypeFragmentInjector implements MembersInjector<AllThreadTypeFragment> {

    private final Provider<AllThreadTypeViewModel> viewModelProvider;

    public AllThreadTypeFragmentInjector(Provider<AllThreadTypeViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<AllThreadTypeFragment> create(Provider<AllThreadTypeViewModel> mViewModelProvider) {
        return new AllThreadTypeFragmentInjector(mViewModelProvider);
    }

    /**
     * Each call does a fresh provider lookup; nothing is cached here.
     */
    @Override
    public void injectMembers(AllThreadTypeFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
