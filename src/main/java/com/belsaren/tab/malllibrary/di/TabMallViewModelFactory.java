/*
 * Supplies TabMallViewModel through a Factory by passing MallModule.provideTabMallViewModel a
 * repository and a disposable taken from two providers. Nothing is cached, so each get() reads
 * both providers and calls the module again.
 */
package com.belsaren.tab.malllibrary.di;

import com.belsaren.tab.malllibrary.model.TabMallViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TabMallViewModelFactory implements Factory<TabMallViewModel> {
  private final MallModule module;

  private final Provider<com.galrato.basemodule.data.DataManager> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public TabMallViewModelFactory(MallModule module,
      Provider<com.galrato.basemodule.data.DataManager> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  public static Factory<TabMallViewModel> create(MallModule module,
      Provider<com.galrato.basemodule.data.DataManager> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new TabMallViewModelFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * Reads the repository provider before the disposable provider; a null view model from the
   * module throws NullPointerException.
   */
  @Override
  public TabMallViewModel get() {
    return Preconditions.checkNotNull(module.provideTabMallViewModel(repositoryProvider.get(), disposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
