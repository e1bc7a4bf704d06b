package com.galrato.basemodule.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityViewModelInjector<T extends ViewDataBinding, V extends BaseViewModel>  implements MembersInjector<BaseActivity<T,V>> {
  private final Provider<V> viewModelProvider;

  public BaseActivityViewModelInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T,V> instance) {
    // A view model is fetched from the provider on every call and written directly to viewModel,
    // so that field must stay reachable from this package.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static  <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseActivity<T,V>> create(
      Provider<V> viewModelProvider) {
    return new BaseActivityViewModelInjector<T, V>(viewModelProvider);
  }

  public static  <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModel(BaseActivity<T,V> instance, V viewModel) {
    instance.viewModel = viewModel;
  }
}
