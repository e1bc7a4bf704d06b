package com.belsaren.tab.carlibrary.activity.ac;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.AcControlViewModel;

import ga.g_2;

import javax.inject.Provider;

/**
 * Sets the activity's view model from the provider through BaseActivityViewModelInjector. Each
 * call asks the provider again.
 */
public final class AcControlActivityMembersInjector implements g_2<AcControlActivity> {
  private final Provider<AcControlViewModel> viewModelProvider;

  public AcControlActivityMembersInjector(Provider<AcControlViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static g_2<AcControlActivity> create(
      Provider<AcControlViewModel> viewModelProvider) {
    return new AcControlActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AcControlActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
