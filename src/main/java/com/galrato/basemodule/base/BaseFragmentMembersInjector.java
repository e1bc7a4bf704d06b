package com.galrato.basemodule.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands a fragment its view model, as BaseActivityViewModelInjector does for activities; the
 * modules' components call injectViewModel from their fragments' injectors.
 */
public final class BaseFragmentMembersInjector<T extends ViewDataBinding, V extends BaseViewModel> implements MembersInjector<BaseFragment<T, V>> {
  private final Provider<V> viewModelProvider;

  public BaseFragmentMembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T, V> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModel(BaseFragment<T, V> instance, V viewModel) {
    instance.viewModel = viewModel;
  }
}
