/*
 * Dagger members injector for D180CarFragment: it stores a D180CarViewModel provider, and
 * injectMembers forwards the fragment with one value from it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.D180CarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class D180CarFragmentInjector implements MembersInjector<D180CarFragment> {
  private final Provider<D180CarViewModel> viewModelProvider;

  public D180CarFragmentInjector(Provider<D180CarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<D180CarFragment> create(
      Provider<D180CarViewModel> viewModelProvider) {
    return new D180CarFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(D180CarFragment instance) {
    // The view model is fetched from the provider during this call rather than when the injector
    // is created.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
