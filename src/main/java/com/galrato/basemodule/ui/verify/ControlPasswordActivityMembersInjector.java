/*
 * Dagger members injector for ControlPasswordActivity. Each injectMembers call pulls a view model
 * from the provider and hands it to BaseActivityViewModelInjector to set on the activity. Nothing
 * is cached here, and create is only a static alias for the constructor.
 */
package com.galrato.basemodule.ui.verify;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlPasswordActivityMembersInjector implements MembersInjector<ControlPasswordActivity> {
  private final Provider<ControlPasswordViewModel> viewModelProvider;

  public ControlPasswordActivityMembersInjector(Provider<ControlPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ControlPasswordActivity> create(
      Provider<ControlPasswordViewModel> viewModelProvider) {
    return new ControlPasswordActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ControlPasswordActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
