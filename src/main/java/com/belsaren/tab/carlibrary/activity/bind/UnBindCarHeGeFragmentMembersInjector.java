package com.belsaren.tab.carlibrary.activity.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model of an UnBindCarHeGeFragment. Fragments go through the fragment injector; do
 * not swap in the activity one.
 */
public final class UnBindCarHeGeFragmentMembersInjector implements MembersInjector<UnBindCarHeGeFragment> {
  private final Provider<BindCarViewModel> viewModelProvider;

  public UnBindCarHeGeFragmentMembersInjector(Provider<BindCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UnBindCarHeGeFragment> create(
      Provider<BindCarViewModel> viewModelProvider) {
    return new UnBindCarHeGeFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UnBindCarHeGeFragment instance) {
    // The provider is asked on every call, so its scope decides whether screens share one view
    // model.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
