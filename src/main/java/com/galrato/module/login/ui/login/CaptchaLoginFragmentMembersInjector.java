/*
 * Injects the view model into a CaptchaLoginFragment for Dagger. create and the constructor only
 * store the provider; each injectMembers call takes one CaptchaLoginFragmentViewModel from it and
 * passes it, with the fragment, to BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.login.ui.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CaptchaLoginFragmentMembersInjector implements MembersInjector<CaptchaLoginFragment> {
    private final Provider<CaptchaLoginFragmentViewModel> viewModelProvider;

    public CaptchaLoginFragmentMembersInjector(Provider<CaptchaLoginFragmentViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<CaptchaLoginFragment> create(Provider<CaptchaLoginFragmentViewModel> mViewModelProvider) {
        return new CaptchaLoginFragmentMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(CaptchaLoginFragment instance) {
        // Calls get once per injection, so whether fragments share one view model depends on how
        // the provider is scoped.
        BaseFragmentMembersInjector.injectViewModel(instance, (CaptchaLoginFragmentViewModel)this.viewModelProvider.get());
    }
}
