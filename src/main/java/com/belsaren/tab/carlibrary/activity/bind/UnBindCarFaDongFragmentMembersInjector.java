package com.belsaren.tab.carlibrary.activity.bind;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model of an UnBindCarFaDongFragment. Fragments go through the fragment injector;
 * do not swap in the activity one.
 */
public final class UnBindCarFaDongFragmentMembersInjector implements MembersInjector<UnBindCarFaDongFragment> {
  private final Provider<BindCarViewModel> viewModelProvider;

  public UnBindCarFaDongFragmentMembersInjector(Provider<BindCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UnBindCarFaDongFragment> create(
      Provider<BindCarViewModel> viewModelProvider) {
    return new UnBindCarFaDongFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UnBindCarFaDongFragment instance) {
    // The provider is asked on every call, so its scope decides whether screens share one view
    // model.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
