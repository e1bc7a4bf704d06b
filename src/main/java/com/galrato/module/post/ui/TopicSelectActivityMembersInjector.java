package com.galrato.module.post.ui;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TopicSelectActivity's view model from a Provider.
 */
public final class TopicSelectActivityMembersInjector implements MembersInjector<TopicSelectActivity> {

    private final Provider<TopicSelectViewModel> viewModelProvider;

    public TopicSelectActivityMembersInjector(Provider<TopicSelectViewModel> mViewModelProvider) {
        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<TopicSelectActivity> create(Provider<TopicSelectViewModel> mViewModelProvider) {
        return new TopicSelectActivityMembersInjector(mViewModelProvider);
    }

    @Override
    public void injectMembers(TopicSelectActivity instance) {
        // The provider is asked on every call, so instance sharing depends on that provider's
        // scope.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
