/*
 * Dagger members injector for FeedbackHistoryFragment. It holds a HelpFeedbackViewModel provider
 * and, on each injectMembers call, passes the fragment and one provided view model to the shared
 * fragment helper.
 */
package com.galrato.module.mine.ui.feedback;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackHistoryFragmentMembersInjector implements MembersInjector<FeedbackHistoryFragment> {
  private final Provider<HelpFeedbackViewModel> viewModelProvider;

  public FeedbackHistoryFragmentMembersInjector(Provider<HelpFeedbackViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FeedbackHistoryFragment> create(Provider<HelpFeedbackViewModel> viewModelProvider) {
    return new FeedbackHistoryFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FeedbackHistoryFragment instance) {
    // get() runs per injection, so the injector itself can be created before any view model
    // exists.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
