/*
 * Gives a UserDetailActivity its UserDetailViewModel: the provider stored at construction supplies
 * one view model per injectMembers call, passed with the activity to
 * BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.UserDetailViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserDetailActivityMembersInjector implements MembersInjector<UserDetailActivity> {
	private final Provider<UserDetailViewModel> viewModelProvider;

	public UserDetailActivityMembersInjector(Provider<UserDetailViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<UserDetailActivity> create(Provider<UserDetailViewModel> viewModelProvider) {
		return new UserDetailActivityMembersInjector(viewModelProvider);
	}

	/**
	 * The provider is read at injection time, so the view model the activity's methods rely on
	 * exists only once this has run.
	 */
	@Override
	public void injectMembers(UserDetailActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
