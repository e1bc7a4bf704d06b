package com.galrato.module.post.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.post.viewmodel.PostSaveImgViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PostSaveImgActivity's view model from a Provider.
 */
public final class PostSaveImgActivityMembersInjector implements MembersInjector<PostSaveImgActivity> {
    private final Provider<PostSaveImgViewModel> viewModelProvider;

    public PostSaveImgActivityMembersInjector(Provider<PostSaveImgViewModel> mViewModelProvider) {
        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<PostSaveImgActivity> create(Provider<PostSaveImgViewModel> mViewModelProvider) {
        return new PostSaveImgActivityMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(PostSaveImgActivity instance) {
        // The provider is asked on every call, so instance sharing depends on that provider's
        // scope.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
