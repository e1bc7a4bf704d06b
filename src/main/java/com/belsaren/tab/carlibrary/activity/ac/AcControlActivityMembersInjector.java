/*
 * Dagger members injector for AcControlActivity: each injectMembers call takes an
 * AcControlViewModel from the held provider and passes it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.activity.ac;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.AcControlViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcControlActivityMembersInjector implements MembersInjector<AcControlActivity> {
  private final Provider<AcControlViewModel> viewModelProvider;

  public AcControlActivityMembersInjector(Provider<AcControlViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AcControlActivity> create(
      Provider<AcControlViewModel> viewModelProvider) {
    return new AcControlActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AcControlActivity instance) {
    // get() runs on every injection, so the provider's scoping decides whether activities share
    // one view model.
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
