/*
 * Gives a TopicDetailActivity its TopicDetailViewModel: the provider given at construction is read
 * in injectMembers, which passes the obtained view model and the activity to
 * BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.TopicDetailViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopicDetailActivityMembersInjector implements MembersInjector<TopicDetailActivity> {
	private final Provider<TopicDetailViewModel> viewModelProvider;

	public TopicDetailActivityMembersInjector(Provider<TopicDetailViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<TopicDetailActivity> create(Provider<TopicDetailViewModel> viewModelProvider) {
		return new TopicDetailActivityMembersInjector(viewModelProvider);
	}

	/**
	 * Provider lookup happens per call; the injector holds only the provider, never a view model.
	 */
	@Override
	public void injectMembers(TopicDetailActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
