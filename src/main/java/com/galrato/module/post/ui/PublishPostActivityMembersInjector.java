package com.galrato.module.post.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.post.viewmodel.PublishPostViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PublishPostActivity's view model from a Provider.
 */
public final class PublishPostActivityMembersInjector implements MembersInjector<PublishPostActivity> {
    private final Provider<PublishPostViewModel> viewModelProvider;

    public PublishPostActivityMembersInjector(Provider<PublishPostViewModel> mViewModelProvider) {
        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<PublishPostActivity> create(Provider<PublishPostViewModel> mViewModelProvider) {
        return new PublishPostActivityMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(PublishPostActivity instance) {
        // The provider is asked on every call, so instance sharing depends on that provider's
        // scope.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
