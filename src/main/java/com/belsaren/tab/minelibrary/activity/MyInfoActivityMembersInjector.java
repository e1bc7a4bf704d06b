/*
 * Dagger members injector for MyInfoActivity: it holds a MineMyInfoViewModel provider and, on
 * injectMembers, gets one view model and lets BaseActivityViewModelInjector place it on the
 * activity.
 */
package com.belsaren.tab.minelibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.MineMyInfoViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoActivityMembersInjector implements MembersInjector<MyInfoActivity>
{
	private final Provider<MineMyInfoViewModel> viewModelProvider;

	public MyInfoActivityMembersInjector(Provider<MineMyInfoViewModel> mViewModelProvider)
	{
		this.viewModelProvider = mViewModelProvider;
	}

	public static MembersInjector<MyInfoActivity> create(Provider<MineMyInfoViewModel> mViewModelProvider)
	{
		return new MyInfoActivityMembersInjector(mViewModelProvider);
	}

	@Override
	public void injectMembers(MyInfoActivity instance)
	{
		// The provider is read each time, so its scoping decides whether injections share a view
		// model.
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
