/*
 * Dagger members injector for ProblemDetailActivity. It keeps a ProblemDetailViewModel provider
 * and, on each injectMembers call, hands the activity and one freshly requested view model to the
 * shared activity injection helper.
 */
package com.galrato.module.mine.ui.feedback;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.ProblemDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemDetailActivityMembersInjector implements MembersInjector<ProblemDetailActivity> {
  private final Provider<ProblemDetailViewModel> viewModelProvider;

  public ProblemDetailActivityMembersInjector(Provider<ProblemDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProblemDetailActivity> create(Provider<ProblemDetailViewModel> viewModelProvider) {
    return new ProblemDetailActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProblemDetailActivity instance) {
    // The view model comes from the provider at injection time. Its binding decides whether
    // repeated injections share an instance.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
