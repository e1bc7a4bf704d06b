/*
 * Supplies BindCarByPhoneFragment with its view model: the kept Provider is asked for one
 * BindCarByPhoneViewModel per injectMembers call, and that instance goes with the fragment to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.mine.ui.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarByPhoneFragmentMembersInjector implements MembersInjector<BindCarByPhoneFragment> {
    private final Provider<BindCarByPhoneViewModel> viewModelProvider;

    public BindCarByPhoneFragmentMembersInjector(Provider<BindCarByPhoneViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<BindCarByPhoneFragment> create(Provider<BindCarByPhoneViewModel> provider) {
        return new BindCarByPhoneFragmentMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BindCarByPhoneFragment bindCarByPhoneFragment) {
        // One get() per call: injecting the same fragment twice asks the Provider twice, and
        // whether that yields the same view model depends on the Provider's binding.
        BaseFragmentMembersInjector.injectViewModel(bindCarByPhoneFragment, this.viewModelProvider.get());
    }
}
