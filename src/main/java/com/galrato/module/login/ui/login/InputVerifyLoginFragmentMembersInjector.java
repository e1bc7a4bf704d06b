/*
 * Dagger members injector for InputVerifyLoginFragment. It keeps the provider passed to create or
 * to the constructor, and at injection time it hands one VerifyLoginViewModel from that provider
 * to the shared fragment helper.
 */
package com.galrato.module.login.ui.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InputVerifyLoginFragmentMembersInjector implements MembersInjector<InputVerifyLoginFragment> {
    private final Provider<VerifyLoginViewModel> viewModelProvider;

    public InputVerifyLoginFragmentMembersInjector(Provider<VerifyLoginViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<InputVerifyLoginFragment> create(Provider<VerifyLoginViewModel> mViewModelProvider) {
        return new InputVerifyLoginFragmentMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(InputVerifyLoginFragment instance) {
        // The provider is queried on each injection, so the instance received depends on the
        // provider's scope.
        BaseFragmentMembersInjector.injectViewModel(instance, (VerifyLoginViewModel)this.viewModelProvider.get());
    }
}
