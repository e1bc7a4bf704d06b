/*
 * Supplies a FindQaFragment with its view model. The provider is given at construction, either
 * directly or through create. Each injectMembers call takes one FindQaViewModel from that provider
 * and passes it to BaseFragmentMembersInjector.injectViewModel.
 */
package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.FindQaViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FindQaFragmentMembersInjector implements MembersInjector<FindQaFragment> {
  private final Provider<FindQaViewModel> viewModelProvider;

  public FindQaFragmentMembersInjector(Provider<FindQaViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FindQaFragment> create(Provider<FindQaViewModel> viewModelProvider) {
    return new FindQaFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FindQaFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches twice.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
