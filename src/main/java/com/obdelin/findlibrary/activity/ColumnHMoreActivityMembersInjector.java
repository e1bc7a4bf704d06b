/*
 * Gives a ColumnHMoreActivity its ColumnHMoreViewModel: the provider is held from construction,
 * and injectMembers takes one view model from it and passes it with the activity to
 * BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.ColumnHMoreViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ColumnHMoreActivityMembersInjector implements MembersInjector<ColumnHMoreActivity> {
	private final Provider<ColumnHMoreViewModel> viewModelProvider;

	public ColumnHMoreActivityMembersInjector(Provider<ColumnHMoreViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<ColumnHMoreActivity> create(Provider<ColumnHMoreViewModel> viewModelProvider) {
		return new ColumnHMoreActivityMembersInjector(viewModelProvider);
	}

	/**
	 * Calls get on the provider once per injection; whether that returns a new or shared view
	 * model depends on how the provider is bound.
	 */
	@Override
	public void injectMembers(ColumnHMoreActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
