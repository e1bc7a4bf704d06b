/*
 * Dagger members injector for SmallRadarFragment: it keeps a SmallRadarViewModel provider, and
 * injectMembers forwards the fragment with one value from it to
 * BaseFragmentMembersInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.SmallRadarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallRadarFragmentInjector implements MembersInjector<SmallRadarFragment> {
  private final Provider<SmallRadarViewModel> viewModelProvider;

  public SmallRadarFragmentInjector(Provider<SmallRadarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SmallRadarFragment> create(
      Provider<SmallRadarViewModel> viewModelProvider) {
    return new SmallRadarFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SmallRadarFragment instance) {
    // get() is called once on each injection, so every call passes the provider's current result
    // along with the fragment.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
