/*
 * Gives a MyJoinActiveListActivity its MyJoinActiveListViewModel: the provider is stored at
 * construction, either directly or through the static create factory, and injectMembers passes one
 * provided view model with the activity to BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.MyJoinActiveListViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyJoinActiveListActivityMembersInjector implements MembersInjector<MyJoinActiveListActivity> {
	private final Provider<MyJoinActiveListViewModel> viewModelProvider;

	public MyJoinActiveListActivityMembersInjector(Provider<MyJoinActiveListViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<MyJoinActiveListActivity> create(Provider<MyJoinActiveListViewModel> viewModelProvider) {
		return new MyJoinActiveListActivityMembersInjector(viewModelProvider);
	}

	/**
	 * Each call asks the provider again; scoping of the provider decides whether that is a fresh
	 * view model.
	 */
	@Override
	public void injectMembers(MyJoinActiveListActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
