package com.galrato.module.post.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.post.viewmodel.PostDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PostDetailActivity's view model from a Provider.
 */
public final class PostDetailActivityMembersInjector implements MembersInjector<PostDetailActivity> {
    private final Provider<PostDetailViewModel> viewModelProvider;

    public PostDetailActivityMembersInjector(Provider<PostDetailViewModel> mViewModelProvider) {
        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<PostDetailActivity> create(Provider<PostDetailViewModel> mViewModelProvider) {
        return new PostDetailActivityMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(PostDetailActivity instance) {
        // The provider is asked on every call, so instance sharing depends on that provider's
        // scope.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
