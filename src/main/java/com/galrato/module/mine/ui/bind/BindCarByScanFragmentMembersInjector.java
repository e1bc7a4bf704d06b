/*
 * Supplies BindCarByScanFragment with its view model: the kept Provider is asked for one
 * BindCarByScanViewModel per injectMembers call, and that instance goes with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.mine.ui.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarByScanFragmentMembersInjector implements MembersInjector<BindCarByScanFragment> {
    private final Provider<BindCarByScanViewModel> viewModelProvider;

    public BindCarByScanFragmentMembersInjector(Provider<BindCarByScanViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<BindCarByScanFragment> create(Provider<BindCarByScanViewModel> provider) {
        return new BindCarByScanFragmentMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BindCarByScanFragment bindCarByScanFragment) {
        // The view model is taken at injection time, so the Provider passed to create must be
        // usable by the time the fragment is injected.
        BaseFragmentMembersInjector.injectViewModel(bindCarByScanFragment, this.viewModelProvider.get());
    }
}
