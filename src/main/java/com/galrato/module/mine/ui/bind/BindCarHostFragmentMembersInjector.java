/*
 * Supplies BindCarHostFragment with its view model: the kept Provider is asked for one
 * BindCarHostViewModel per injectMembers call, and that instance goes with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.mine.ui.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.BindCarHostViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarHostFragmentMembersInjector implements MembersInjector<BindCarHostFragment> {
    private final Provider<BindCarHostViewModel> viewModelProvider;

    public BindCarHostFragmentMembersInjector(Provider<BindCarHostViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<BindCarHostFragment> create(Provider<BindCarHostViewModel> provider) {
        return new BindCarHostFragmentMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BindCarHostFragment bindCarHostFragment) {
        // get() runs on each call, so the Provider decides whether repeated injections share one
        // view model.
        BaseFragmentMembersInjector.injectViewModel(bindCarHostFragment, this.viewModelProvider.get());
    }
}
