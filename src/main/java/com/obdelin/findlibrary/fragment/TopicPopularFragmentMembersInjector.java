/*
 * Supplies a TopicPopularFragment with its view model. The provider is given at construction,
 * either directly or through create. Each injectMembers call takes one TopicPopularViewModel from
 * that provider and passes it to BaseFragmentMembersInjector.injectViewModel.
 */
package com.obdelin.findlibrary.fragment;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.obdelin.findlibrary.model.TopicPopularViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopicPopularFragmentMembersInjector implements MembersInjector<TopicPopularFragment> {
  private final Provider<TopicPopularViewModel> viewModelProvider;

  public TopicPopularFragmentMembersInjector(Provider<TopicPopularViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TopicPopularFragment> create(
      Provider<TopicPopularViewModel> viewModelProvider) {
    return new TopicPopularFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TopicPopularFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches twice.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
