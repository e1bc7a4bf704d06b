package com.belsaren.tab.carlibrary.activity.bind;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model of an UnBindCarActivity. Activities go through the activity injector; do
 * not swap in the fragment one.
 */
public final class UnBindCarActivityMembersInjector implements MembersInjector<UnBindCarActivity> {
  private final Provider<BindCarViewModel> viewModelProvider;

  public UnBindCarActivityMembersInjector(Provider<BindCarViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UnBindCarActivity> create(
      Provider<BindCarViewModel> viewModelProvider) {
    return new UnBindCarActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UnBindCarActivity instance) {
    // The provider is asked on every call, so its scope decides whether screens share one view
    // model.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
