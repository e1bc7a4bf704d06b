/*
 * Wires a MineFansListViewModel into FansListFragment: injectMembers asks the stored provider for
 * the view model and delegates the assignment to BaseFragmentMembersInjector.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.MineFansListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansListFragmentInjector implements MembersInjector<FansListFragment> {

    private final Provider<MineFansListViewModel> viewModelProvider;


    public FansListFragmentInjector(Provider<MineFansListViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<FansListFragment> create(Provider<MineFansListViewModel> mViewModelProvider) {
        return new FansListFragmentInjector(mViewModelProvider);
    }

    /**
     * Runs one provider lookup per call, so repeated injection repeats the request for a view
     * model.
     */
    @Override
    public void injectMembers(FansListFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
