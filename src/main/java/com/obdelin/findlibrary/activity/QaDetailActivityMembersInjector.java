/*
 * Gives a QaDetailActivity its QaDetailViewModel: a provider is stored once, and injectMembers
 * takes a view model from it and passes it with the activity to BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.QaDetailViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QaDetailActivityMembersInjector implements MembersInjector<QaDetailActivity> {
	private final Provider<QaDetailViewModel> viewModelProvider;

	public QaDetailActivityMembersInjector(Provider<QaDetailViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<QaDetailActivity> create(Provider<QaDetailViewModel> viewModelProvider) {
		return new QaDetailActivityMembersInjector(viewModelProvider);
	}

	/**
	 * Every call fetches from the provider again; the injector itself holds no view model between
	 * calls.
	 */
	@Override
	public void injectMembers(QaDetailActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
