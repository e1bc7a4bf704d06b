/*
 * Dagger members injector for FeedbackDetailActivity. It keeps a provider of
 * FeedbackDetailViewModel, and for each activity it injects, it takes one view model from that
 * provider and passes both to the shared activity injection helper.
 */
package com.galrato.module.mine.ui.feedback;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.FeedbackDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackDetailActivityMembersInjector implements MembersInjector<FeedbackDetailActivity> {
  private final Provider<FeedbackDetailViewModel> viewModelProvider;

  public FeedbackDetailActivityMembersInjector(Provider<FeedbackDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FeedbackDetailActivity> create(Provider<FeedbackDetailViewModel> viewModelProvider) {
    return new FeedbackDetailActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FeedbackDetailActivity instance) {
    // The provider is asked only here, at injection time. Whether two injections share an instance
    // depends on how the view model is bound.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
