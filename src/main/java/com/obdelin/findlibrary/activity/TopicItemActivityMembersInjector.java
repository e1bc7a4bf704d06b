/*
 * Gives a TopicItemActivity its TopicItemViewModel: a stored provider supplies one view model per
 * injectMembers call, which is passed with the activity to BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.TopicItemViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopicItemActivityMembersInjector implements MembersInjector<TopicItemActivity> {
	private final Provider<TopicItemViewModel> viewModelProvider;

	public TopicItemActivityMembersInjector(Provider<TopicItemViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<TopicItemActivity> create(Provider<TopicItemViewModel> viewModelProvider) {
		return new TopicItemActivityMembersInjector(viewModelProvider);
	}

	/**
	 * get is called on every injection rather than cached, so provider scoping alone decides
	 * instance reuse.
	 */
	@Override
	public void injectMembers(TopicItemActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
