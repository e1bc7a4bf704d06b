/*
 * Gives a SpecialTopMoreActivity its SpecialTopMoreViewModel: the provider is saved when the
 * injector is built, and injectMembers takes one view model from it and passes it with the
 * activity to BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.SpecialTopMoreViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SpecialTopMoreActivityMembersInjector implements MembersInjector<SpecialTopMoreActivity> {
	private final Provider<SpecialTopMoreViewModel> viewModelProvider;

	public SpecialTopMoreActivityMembersInjector(Provider<SpecialTopMoreViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<SpecialTopMoreActivity> create(Provider<SpecialTopMoreViewModel> viewModelProvider) {
		return new SpecialTopMoreActivityMembersInjector(viewModelProvider);
	}

	/**
	 * The view model is fetched on each call, so this injector can serve several activity
	 * instances.
	 */
	@Override
	public void injectMembers(SpecialTopMoreActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
