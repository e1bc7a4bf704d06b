/*
 * Gives AttentionListFragment its MineAttentionListViewModel: the provider is kept from
 * construction and read only inside injectMembers, which passes the fragment and the view model to
 * the shared base helper.
 */
package com.belsaren.tab.minelibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.minelibrary.model.MineAttentionListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionListFragmentInjector implements MembersInjector<AttentionListFragment> {

    private final Provider<MineAttentionListViewModel> viewModelProvider;


    public AttentionListFragmentInjector(Provider<MineAttentionListViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<AttentionListFragment> create(Provider<MineAttentionListViewModel> mViewModelProvider) {
        return new AttentionListFragmentInjector(mViewModelProvider);
    }

    /**
     * The fragment must already exist; this only sets its view model and creates nothing else.
     */
    @Override
    public void injectMembers(AttentionListFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
