/*
 * Gives a MyCollectionActivity its MineMyCollectionModel: the provider is kept from construction,
 * and each injectMembers call takes one model from it and passes it with the activity to
 * BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.MineMyCollectionModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyCollectionActivityMembersInjector implements MembersInjector<MyCollectionActivity> {
	private final Provider<MineMyCollectionModel> viewModelProvider;

	public MyCollectionActivityMembersInjector(Provider<MineMyCollectionModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<MyCollectionActivity> create(Provider<MineMyCollectionModel> viewModelProvider) {
		return new MyCollectionActivityMembersInjector(viewModelProvider);
	}

	/**
	 * One provider lookup per call, so injecting the same activity twice asks the provider twice.
	 */
	@Override
	public void injectMembers(MyCollectionActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
