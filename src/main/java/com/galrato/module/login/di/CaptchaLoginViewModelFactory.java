/*
 * Supplies a CaptchaLoginFragmentViewModel to injection by taking a DataManager and a
 * CompositeDisposable from their providers on each get() and passing them to LoginModule's provide
 * method. create wraps the module and the providers in a factory, and the static proxy calls the
 * module directly with values the caller already holds.
 */
package com.galrato.module.login.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.login.viewmodel.CaptchaLoginFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CaptchaLoginViewModelFactory implements Factory<CaptchaLoginFragmentViewModel> {
    private final LoginModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CaptchaLoginViewModelFactory(LoginModule module,
                                        Provider<DataManager> dataManagerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {

        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CaptchaLoginFragmentViewModel get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null. Both providers are asked on every call, even when the ViewModelProvider
        // inside the module hands back a stored instance and never uses them.
        return Preconditions.checkNotNull(module.provideCaptchaLoginFragmentViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CaptchaLoginFragmentViewModel> create(LoginModule module,
                                                                    Provider<DataManager> dataManagerProvider,
                                                                    Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CaptchaLoginViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
    }

    /**
     * Skips the null check that get() applies, so a null from the module passes straight through
     * to the caller.
     */
    public static CaptchaLoginFragmentViewModel proxyProvideCaptchaLoginFragmentViewModel(LoginModule instance, DataManager dataManager, CompositeDisposable compositeDisposable) {
        return instance.provideCaptchaLoginFragmentViewModel(dataManager, compositeDisposable);
    }
}
