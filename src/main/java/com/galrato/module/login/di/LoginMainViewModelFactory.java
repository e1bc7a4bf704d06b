/*
 * Supplies a LoginMainViewModel to injection. Each get() takes a DataManager and a
 * CompositeDisposable from their providers and passes them to
 * LoginModule.provideLoginMainViewModel, which returns the instance stored in the module's
 * ViewModelStoreOwner or creates one. create builds this factory, and the static proxy calls the
 * module directly with arguments that are already resolved.
 */
package com.galrato.module.login.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.login.viewmodel.LoginMainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginMainViewModelFactory implements Factory<LoginMainViewModel> {
    private final LoginModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public LoginMainViewModelFactory(LoginModule module,
                                             Provider<DataManager> dataManagerProvider,
                                             Provider<CompositeDisposable> compositeDisposableProvider) {

        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public LoginMainViewModel get() {
        // Throws a NullPointerException with this message if the module returns null; both
        // providers are asked on every call.
        return Preconditions.checkNotNull(module.provideLoginMainViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginMainViewModel> create(LoginModule module,
                                                       Provider<DataManager> dataManagerProvider,
                                                       Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LoginMainViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
    }

    /**
     * Calls the module without the null check that get() applies.
     */
    public static LoginMainViewModel proxyProvideLoginMainViewModel(LoginModule instance, DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.provideLoginMainViewModel(dataManager, compositeDisposable);
    }
}
