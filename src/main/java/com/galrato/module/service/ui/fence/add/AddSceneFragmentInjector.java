/*
 * Gives AddSceneFragment its AddFenceViewModel during Dagger member injection. The create factory
 * stores the provider, and injectMembers forwards one provided instance to
 * BaseFragmentMembersInjector.injectViewModel for the fragment being injected.
 */
package com.galrato.module.service.ui.fence.add;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddSceneFragmentInjector implements MembersInjector<AddSceneFragment> {
  private final Provider<AddFenceViewModel> viewModelProvider;

  public AddSceneFragmentInjector(Provider<AddFenceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AddSceneFragment instance) {
    // The provider is called here rather than in the constructor, so each injection gets whatever
    // the provider returns at that moment.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<AddSceneFragment> create(
      Provider<AddFenceViewModel> viewModelProvider) {
    return new AddSceneFragmentInjector(viewModelProvider);
  }
}
