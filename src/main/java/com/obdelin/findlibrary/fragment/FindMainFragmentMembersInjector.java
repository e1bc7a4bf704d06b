/*
 * Supplies a FindMainFragment with its view model. The provider is given at construction, either
 * directly or through create. Each injectMembers call takes one value from that provider and
 * passes it, with the fragment, to BaseFragmentMembersInjector.injectViewModel.
 */
package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.FindMainViewModel2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FindMainFragmentMembersInjector implements MembersInjector<FindMainFragment> {
  private final Provider<FindMainViewModel2> viewModelProvider;

  public FindMainFragmentMembersInjector(Provider<FindMainViewModel2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FindMainFragment> create(
      Provider<FindMainViewModel2> viewModelProvider) {
    return new FindMainFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FindMainFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches twice.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
