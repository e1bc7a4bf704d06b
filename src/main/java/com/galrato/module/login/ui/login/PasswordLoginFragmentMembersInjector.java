/*
 * Dagger members injector for PasswordLoginFragment. It stores a PasswordLoginViewModel provider
 * and, when injectMembers runs, hands one instance from it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.galrato.module.login.ui.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.PasswordLoginViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PasswordLoginFragmentMembersInjector implements MembersInjector<PasswordLoginFragment> {
    private final Provider<PasswordLoginViewModel> viewModelProvider;

    public PasswordLoginFragmentMembersInjector(Provider<PasswordLoginViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<PasswordLoginFragment> create(Provider<PasswordLoginViewModel> mViewModelProvider) {
        return new PasswordLoginFragmentMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(PasswordLoginFragment instance) {
        // Each injection calls get afresh, so sharing between fragments follows the provider's
        // scope.
        BaseFragmentMembersInjector.injectViewModel(instance, (PasswordLoginViewModel)this.viewModelProvider.get());
    }
}
