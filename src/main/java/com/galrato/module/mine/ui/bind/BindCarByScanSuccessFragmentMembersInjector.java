/*
 * Supplies BindCarByScanSuccessFragment with a view model of the same BindCarByScanViewModel type
 * the scan fragment uses; each injectMembers call takes one from the kept Provider and passes it
 * to BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.mine.ui.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarByScanSuccessFragmentMembersInjector implements MembersInjector<BindCarByScanSuccessFragment> {
    private final Provider<BindCarByScanViewModel> viewModelProvider;

    public BindCarByScanSuccessFragmentMembersInjector(Provider<BindCarByScanViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<BindCarByScanSuccessFragment> create(Provider<BindCarByScanViewModel> provider) {
        return new BindCarByScanSuccessFragmentMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BindCarByScanSuccessFragment bindCarByScanSuccessFragment) {
        // Both scan fragments share one instance only if this Provider returns the same object as
        // the scan fragment's; that is decided by its binding.
        BaseFragmentMembersInjector.injectViewModel(bindCarByScanSuccessFragment, this.viewModelProvider.get());
    }
}
