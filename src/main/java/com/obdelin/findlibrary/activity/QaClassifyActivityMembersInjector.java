/*
 * Gives a QaClassifyActivity its QaClassifyViewModel: the constructor or create stores the
 * provider, and injectMembers passes one view model taken from it, together with the activity, to
 * BaseActivityViewModelInjector.
 */
package com.obdelin.findlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.obdelin.findlibrary.model.QaClassifyViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QaClassifyActivityMembersInjector implements MembersInjector<QaClassifyActivity> {
	private final Provider<QaClassifyViewModel> viewModelProvider;

	public QaClassifyActivityMembersInjector(Provider<QaClassifyViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<QaClassifyActivity> create(Provider<QaClassifyViewModel> viewModelProvider) {
		return new QaClassifyActivityMembersInjector(viewModelProvider);
	}

	/**
	 * The provider is queried at injection time, not at construction, so the view model is
	 * obtained only when an activity is injected.
	 */
	@Override
	public void injectMembers(QaClassifyActivity instance) {
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
