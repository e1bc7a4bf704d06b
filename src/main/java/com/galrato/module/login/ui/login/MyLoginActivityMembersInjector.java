/*
 * Dagger members injector that gives a MyLoginActivity its MyLoginViewModel. It keeps the same
 * shape as the fragment injectors, but it delegates to BaseActivityViewModelInjector.
 */
package com.galrato.module.login.ui.login;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.login.viewmodel.MyLoginViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyLoginActivityMembersInjector implements MembersInjector<MyLoginActivity> {
    private final Provider<MyLoginViewModel> viewModelProvider;

    public MyLoginActivityMembersInjector(Provider<MyLoginViewModel> mViewModelProvider) {
        this.viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<MyLoginActivity> create(Provider<MyLoginViewModel> mViewModelProvider) {
        return new MyLoginActivityMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(MyLoginActivity instance) {
        // Pulls one view model from the provider on each call and passes it to the activity
        // helper, which assigns it.
        BaseActivityViewModelInjector.injectViewModel(instance, (MyLoginViewModel)this.viewModelProvider.get());
    }
}
