/*
 * Gives a PersonalInfoFragment its MyPersonViewModel. A provider is stored at construction, and
 * each injectMembers call takes a view model from it and passes it with the fragment to
 * BaseFragmentMembersInjector, which sets the fragment's view model.
 */
package com.galrato.module.mine.ui.person;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonalInfoFragmentMembersInjector implements MembersInjector<PersonalInfoFragment> {

    private final Provider<MyPersonViewModel> viewModelProvider;


    public PersonalInfoFragmentMembersInjector(
            Provider<MyPersonViewModel> mViewModelProvider) {

        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<PersonalInfoFragment> create(
            Provider<MyPersonViewModel> mViewModelProvider) {
        return new PersonalInfoFragmentMembersInjector(
                mViewModelProvider);
    }

    @Override
    public void injectMembers(PersonalInfoFragment instance) {
        // Runs when initArguments builds the component and calls injectPersonalInfoFragment, so
        // viewModel is filled only after that step.
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
