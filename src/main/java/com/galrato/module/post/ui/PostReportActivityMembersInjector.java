package com.galrato.module.post.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.post.viewmodel.PostReportViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PostReportActivity's view model from a Provider.
 */
public final class PostReportActivityMembersInjector implements MembersInjector<PostReportActivity> {
    private final Provider<PostReportViewModel> viewModelProvider;

    public PostReportActivityMembersInjector(Provider<PostReportViewModel> mViewModelProvider) {
        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<PostReportActivity> create(Provider<PostReportViewModel> mViewModelProvider) {
        return new PostReportActivityMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(PostReportActivity instance) {
        // The provider is asked on every call, so instance sharing depends on that provider's
        // scope.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
