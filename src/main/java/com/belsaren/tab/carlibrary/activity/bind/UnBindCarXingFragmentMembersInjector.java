package com.belsaren.tab.carlibrary.activity.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model of an UnBindCarXingFragment. Fragments go through the fragment injector; do
 * not swap in the activity one.
 */
public final class UnBindCarXingFragmentMembersInjector implements MembersInjector<UnBindCarXingFragment> {
  private final Provider<BindCarViewModel> viewModelProvider;

  public UnBindCarXingFragmentMembersInjector(Provider<BindCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UnBindCarXingFragment> create(
      Provider<BindCarViewModel> viewModelProvider) {
    return new UnBindCarXingFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UnBindCarXingFragment instance) {
    // The provider is asked on every call, so its scope decides whether screens share one view
    // model.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
