/*
 * Dagger members injector for NormalCarFragment: it holds a NormalCarViewModel provider, and
 * injectMembers passes the fragment together with one value from it to the base-fragment helper.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.NormalCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalCarFragmentInjector implements MembersInjector<NormalCarFragment> {
  private final Provider<NormalCarViewModel> viewModelProvider;

  public NormalCarFragmentInjector(Provider<NormalCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NormalCarFragment> create(
      Provider<NormalCarViewModel> viewModelProvider) {
    return new NormalCarFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NormalCarFragment instance) {
    // The provider is read during this call, so the value is whatever get() returns at injection
    // time.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
