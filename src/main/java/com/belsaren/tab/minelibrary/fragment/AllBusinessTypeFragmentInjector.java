/*
 * Supplies AllBusinessTypeFragment with its view model: injectMembers takes an
 * AllBusinessTypeViewModel from the stored provider and passes it with the fragment to the shared
 * BaseFragmentMembersInjector helper.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.AllBusinessTypeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllBusinessTypeFragmentInjector implements MembersInjector<AllBusinessTypeFragment> {

    private final Provider<AllBusinessTypeViewModel> viewModelProvider;


    public AllBusinessTypeFragmentInjector(Provider<AllBusinessTypeViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<AllBusinessTypeFragment> create(Provider<AllBusinessTypeViewModel> mViewModelProvider) {
        return new AllBusinessTypeFragmentInjector(mViewModelProvider);
    }

    /**
     * The provider is asked for a view model on every call, so injecting one fragment twice
     * requests two.
     */
    @Override
    public void injectMembers(AllBusinessTypeFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
