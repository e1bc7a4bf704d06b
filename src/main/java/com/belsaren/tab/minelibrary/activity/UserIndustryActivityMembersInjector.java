/*
 * Dagger members injector for UserIndustryActivity: it stores a UserIndustryViewModel provider
 * and, when injectMembers is called, gives the view model it returns to
 * BaseActivityViewModelInjector together with the activity.
 */
package com.belsaren.tab.minelibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.UserIndustryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIndustryActivityMembersInjector implements MembersInjector<UserIndustryActivity>
{
	private final Provider<UserIndustryViewModel> viewModelProvider;

	public UserIndustryActivityMembersInjector(Provider<UserIndustryViewModel> mViewModelProvider)
	{
		this.viewModelProvider = mViewModelProvider;
	}

	public static MembersInjector<UserIndustryActivity> create(Provider<UserIndustryViewModel> mViewModelProvider)
	{
		return new UserIndustryActivityMembersInjector(mViewModelProvider);
	}

	@Override
	public void injectMembers(UserIndustryActivity instance)
	{
		// Every call goes back to the provider, so its scoping decides whether injections share
		// one instance.
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
