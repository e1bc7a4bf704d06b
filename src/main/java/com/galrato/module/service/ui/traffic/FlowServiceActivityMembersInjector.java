/*
 * Dagger members injector for FlowServiceActivity. Each injectMembers call takes one
 * FlowServiceViewModel from the provider and passes it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel. Whether activities share an instance therefore
 * depends on how that provider is scoped.
 */
package com.galrato.module.service.ui.traffic;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowServiceActivityMembersInjector implements MembersInjector<FlowServiceActivity> {
  private final Provider<FlowServiceViewModel> viewModelProvider;

  public FlowServiceActivityMembersInjector(Provider<FlowServiceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FlowServiceActivity> create(
      Provider<FlowServiceViewModel> viewModelProvider) {
    return new FlowServiceActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FlowServiceActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
