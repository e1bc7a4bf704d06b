package com.belsaren.tab.carlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.YiCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for YiFragment: it holds a YiCarViewModel provider, and injectMembers
 * passes the fragment and one value from it to BaseFragmentMembersInjector.injectViewModel.
 */
public final class YiFragmentInjector implements MembersInjector<YiFragment> {
  private final Provider<YiCarViewModel> viewModelProvider;

  public YiFragmentInjector(Provider<YiCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<YiFragment> create(Provider<YiCarViewModel> viewModelProvider) {
    return new YiFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(YiFragment instance) {
    // get() is called once on each injection, at the time of the call.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
