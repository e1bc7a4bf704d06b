/*
 * Dagger factory that builds OnlineCustomerViewModel through
 * ActivityInjectModule.provideOnlineCustomerViewModel. On each get it first pulls a DataManager
 * and then a CompositeDisposable from their providers, passes both to the module, and throws
 * through Dagger's precondition if the module returns null. There is no static provide method
 * here, so construction goes only through an instance made by create or the constructor.
 */
package di.module;

import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.model.OnlineCustomerViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnlineCustomerViewModelFactory implements dagger.internal.Factory<OnlineCustomerViewModel> {
  private final ActivityInjectModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OnlineCustomerViewModelFactory(ActivityInjectModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static dagger.internal.Factory<OnlineCustomerViewModel> create(ActivityInjectModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OnlineCustomerViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  @Override
  public OnlineCustomerViewModel get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideOnlineCustomerViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
