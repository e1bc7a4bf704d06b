/*
 * Creates ProblemDetailViewModel instances for Dagger. The constructor stores MineViewModelModule
 * with DataManager and CompositeDisposable providers, and each get() resolves both and forwards
 * them to provideProblemDetailViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.ProblemDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProblemDetailViewModelFactory implements Factory<ProblemDetailViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProblemDetailViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProblemDetailViewModel get() {
    // Java evaluates arguments left to right, so the DataManager provider runs before the
    // CompositeDisposable provider. No result is cached, and a null from the module surfaces as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProblemDetailViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the providers remain unresolved until get().
   */
  public static Factory<ProblemDetailViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProblemDetailViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Direct module call with caller-held values; no null check is applied to the result.
   */
  public static ProblemDetailViewModel provideProblemDetailViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideProblemDetailViewModel(dataManager, compositeDisposable);
  }
}
