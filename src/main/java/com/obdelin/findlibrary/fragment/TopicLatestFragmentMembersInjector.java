/*
 * Supplies a TopicLatestFragment with its view model. The provider is given at construction,
 * either directly or through create. Each injectMembers call takes one TopicLatestViewModel from
 * that provider and passes it to BaseFragmentMembersInjector.injectViewModel.
 */
package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.TopicLatestViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopicLatestFragmentMembersInjector implements MembersInjector<TopicLatestFragment> {
  private final Provider<TopicLatestViewModel> viewModelProvider;

  public TopicLatestFragmentMembersInjector(Provider<TopicLatestViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TopicLatestFragment> create(
      Provider<TopicLatestViewModel> viewModelProvider) {
    return new TopicLatestFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TopicLatestFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches twice.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
