/*
 * Dagger members injector for AccountSafeActivity: create or the constructor stores a
 * MineAccountSafeViewModel provider, and injectMembers pulls one view model from it and passes it
 * with the activity to BaseActivityViewModelInjector.
 */
package com.belsaren.tab.minelibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSafeActivityMembersInjector implements MembersInjector<AccountSafeActivity>
{
	private final Provider<MineAccountSafeViewModel> viewModelProvider;

	public AccountSafeActivityMembersInjector(Provider<MineAccountSafeViewModel> mViewModelProvider)
	{
		this.viewModelProvider = mViewModelProvider;
	}

	public static MembersInjector<AccountSafeActivity> create(Provider<MineAccountSafeViewModel> mViewModelProvider)
	{
		return new AccountSafeActivityMembersInjector(mViewModelProvider);
	}

	@Override
	public void injectMembers(AccountSafeActivity instance)
	{
		// Each injection fetches from the provider anew, so how the provider is scoped decides
		// whether repeated injections share one instance.
		BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
	}
}
