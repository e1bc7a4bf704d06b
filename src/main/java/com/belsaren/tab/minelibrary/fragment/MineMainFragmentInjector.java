/*
 * Hands MineMainFragment its MineMainViewModel: the provider from create or the constructor is
 * queried in injectMembers, and the shared base helper stores the result on the fragment.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMainFragmentInjector implements MembersInjector<MineMainFragment> {

    private final Provider<MineMainViewModel> viewModelProvider;


    public MineMainFragmentInjector(Provider<MineMainViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<MineMainFragment> create(Provider<MineMainViewModel> mViewModelProvider) {
        return new MineMainFragmentInjector(mViewModelProvider);
    }

    /**
     * Delegating to the shared helper keeps the view model assignment in one place for all
     * fragments.
     */
    @Override
    public void injectMembers(MineMainFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
