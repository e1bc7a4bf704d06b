/*
 * Dagger members injector for AboutActivity: it keeps a provider of MineSettingViewModel, and each
 * injectMembers call takes one view model from it and hands both to BaseActivityViewModelInjector,
 * which sets it on the activity.
 */
package com.belsaren.tab.minelibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.MineSettingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity>
{
	private final Provider<MineSettingViewModel> viewModelProvider;

	public AboutActivityMembersInjector(Provider<MineSettingViewModel> mViewModelProvider)
	{
		this.viewModelProvider = mViewModelProvider;
	}

	public static MembersInjector<AboutActivity> create(Provider<MineSettingViewModel> mViewModelProvider)
	{
		return new AboutActivityMembersInjector(mViewModelProvider);
	}

	@Override
	public void injectMembers(AboutActivity instance)
	{
		// The provider is asked again on every call, so its scoping decides whether a new or a
		// shared view model is set.
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
