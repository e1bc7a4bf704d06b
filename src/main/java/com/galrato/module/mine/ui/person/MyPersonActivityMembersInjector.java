/*
 * Gives a MyPersonActivity its MyPersonViewModel. The stored provider is read on each
 * injectMembers call, and BaseActivityViewModelInjector assigns the result, so the activity's view
 * model field is filled by this path.
 */
package com.galrato.module.mine.ui.person;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyPersonActivityMembersInjector implements MembersInjector<MyPersonActivity> {


    private final Provider<MyPersonViewModel> viewModelProvider;


    public MyPersonActivityMembersInjector(
            Provider<MyPersonViewModel> mViewModelProvider) {

        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<MyPersonActivity> create(
            Provider<MyPersonViewModel> mViewModelProvider) {
        return new MyPersonActivityMembersInjector(
                mViewModelProvider);
    }

    @Override
    public void injectMembers(MyPersonActivity instance) {
        // The activity receives whatever the provider returns at this moment. The provider's scope
        // decides whether the person fragments see the same instance.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }

}
