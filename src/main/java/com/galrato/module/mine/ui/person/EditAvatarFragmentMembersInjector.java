/*
 * Gives an EditAvatarFragment its MyPersonViewModel. The provider passed in at construction is
 * kept and asked for a view model each time injectMembers runs, and BaseFragmentMembersInjector
 * then places that view model on the fragment.
 */
package com.galrato.module.mine.ui.person;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditAvatarFragmentMembersInjector implements MembersInjector<EditAvatarFragment> {

    private final Provider<MyPersonViewModel> viewModelProvider;


    public EditAvatarFragmentMembersInjector(
            Provider<MyPersonViewModel> mViewModelProvider) {

        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<EditAvatarFragment> create(
            Provider<MyPersonViewModel> mViewModelProvider) {
        return new EditAvatarFragmentMembersInjector(
                mViewModelProvider);
    }

    @Override
    public void injectMembers(EditAvatarFragment instance) {
        // Provider.get is called on every injection. Whether two fragments end up sharing one view
        // model depends on how the provider is scoped, not on this class.
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
