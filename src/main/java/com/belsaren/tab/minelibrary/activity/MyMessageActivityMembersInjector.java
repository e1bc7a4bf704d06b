/*
 * Dagger members injector for MyMessageActivity: the stored provider yields a MineMyMessageModel,
 * which injectMembers passes with the activity to BaseActivityViewModelInjector as the activity's
 * view model.
 */
package com.belsaren.tab.minelibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.MineMyMessageModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivityMembersInjector implements MembersInjector<MyMessageActivity>
{
	private final Provider<MineMyMessageModel> viewModelProvider;

	public MyMessageActivityMembersInjector(Provider<MineMyMessageModel> mViewModelProvider)
	{
		this.viewModelProvider = mViewModelProvider;
	}

	public static MembersInjector<MyMessageActivity> create(Provider<MineMyMessageModel> mViewModelProvider)
	{
		return new MyMessageActivityMembersInjector(mViewModelProvider);
	}

	@Override
	public void injectMembers(MyMessageActivity instance)
	{
		// A fresh get() runs per injection, so the provider's scoping decides whether the same
		// model is reused across calls.
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
