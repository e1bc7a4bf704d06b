/*
 * Supplies a FindOutYiFragment with its view model. The provider is given at construction, either
 * directly or through create. Each injectMembers call takes one FindOutYiFragmentModel from that
 * provider and passes it, with the fragment, to BaseFragmentMembersInjector.injectViewModel.
 */
package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.FindOutYiFragmentModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FindOutYiFragmentMembersInjector implements MembersInjector<FindOutYiFragment> {
  private final Provider<FindOutYiFragmentModel> viewModelProvider;

  public FindOutYiFragmentMembersInjector(Provider<FindOutYiFragmentModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FindOutYiFragment> create(
      Provider<FindOutYiFragmentModel> viewModelProvider) {
    return new FindOutYiFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FindOutYiFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches twice.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
