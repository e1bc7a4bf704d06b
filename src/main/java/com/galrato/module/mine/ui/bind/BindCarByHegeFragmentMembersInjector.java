/*
 * Supplies BindCarByHegeFragment with its view model: the kept Provider is asked for one
 * BindCarByHegeViewModel per injectMembers call, and that instance goes with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.mine.ui.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarByHegeFragmentMembersInjector implements MembersInjector<BindCarByHegeFragment> {
    private final Provider<BindCarByHegeViewModel> viewModelProvider;

    public BindCarByHegeFragmentMembersInjector(Provider<BindCarByHegeViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<BindCarByHegeFragment> create(Provider<BindCarByHegeViewModel> provider) {
        return new BindCarByHegeFragmentMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BindCarByHegeFragment bindCarByHegeFragment) {
        // The Provider is read here rather than when the injector is built, so a fragment made
        // again by the system still gets a view model when it is injected.
        BaseFragmentMembersInjector.injectViewModel(bindCarByHegeFragment, this.viewModelProvider.get());
    }
}
