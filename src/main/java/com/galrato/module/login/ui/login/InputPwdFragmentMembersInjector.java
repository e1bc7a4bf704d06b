/*
 * Dagger members injector that supplies an InputPwdFragment with a PwdLoginViewModel, read from
 * the provider given to create or to the constructor.
 */
package com.galrato.module.login.ui.login;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InputPwdFragmentMembersInjector implements MembersInjector<InputPwdFragment> {
    private final Provider<PwdLoginViewModel> viewModelProvider;

    public InputPwdFragmentMembersInjector(Provider<PwdLoginViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<InputPwdFragment> create(Provider<PwdLoginViewModel> mViewModelProvider) {
        return new InputPwdFragmentMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(InputPwdFragment instance) {
        // Takes a provider result on every call and leaves the field assignment to the shared
        // fragment helper, BaseFragmentMembersInjector.injectViewModel.
        BaseFragmentMembersInjector.injectViewModel(instance, (PwdLoginViewModel)this.viewModelProvider.get());
    }
}
