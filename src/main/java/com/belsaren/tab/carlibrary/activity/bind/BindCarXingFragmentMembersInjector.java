/*
 * Gives a BindCarXingFragment its BindCarViewModel after the fragment exists. Building the
 * injector through create or the constructor only stores the provider, and the fetch waits for
 * injectMembers.
 */
package com.belsaren.tab.carlibrary.activity.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCarXingFragmentMembersInjector implements MembersInjector<BindCarXingFragment> {
  private final Provider<BindCarViewModel> viewModelProvider;

  public BindCarXingFragmentMembersInjector(Provider<BindCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BindCarXingFragment> create(
      Provider<BindCarViewModel> viewModelProvider) {
    return new BindCarXingFragmentMembersInjector(viewModelProvider);
  }

  /**
   * Calls provider.get() once per injection and passes the result, with the fragment, to the
   * shared fragment helper.
   */
  @Override
  public void injectMembers(BindCarXingFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
