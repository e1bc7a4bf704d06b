/*
 * Gives a MoreInfoFragment its MyPersonViewModel. The constructor stores a provider, and each
 * injectMembers call takes a view model from it and hands it to BaseFragmentMembersInjector to set
 * on the fragment.
 */
package com.galrato.module.mine.ui.person;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MoreInfoFragmentMembersInjector implements MembersInjector<MoreInfoFragment> {


    private final Provider<MyPersonViewModel> viewModelProvider;


    public MoreInfoFragmentMembersInjector(
            Provider<MyPersonViewModel> mViewModelProvider) {

        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<MoreInfoFragment> create(
            Provider<MyPersonViewModel> mViewModelProvider) {
        return new MoreInfoFragmentMembersInjector(
                mViewModelProvider);
    }

    @Override
    public void injectMembers(MoreInfoFragment instance) {
        // A fresh get call happens per injection, so sharing the view model with the activity or
        // sibling fragments comes from the provider's scope.
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }

}
