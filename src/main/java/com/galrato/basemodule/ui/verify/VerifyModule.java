/*
 * Supplies the verification view models, kept in the ViewModelStore of the owner given to the
 * constructor, plus a new CompositeDisposable on each request. Each provide method builds a fresh
 * ViewModelProvider. The factory lambda runs only when the store has no instance of that class, so
 * later calls return the existing view model with its original DataManager and disposable.
 */
package com.galrato.basemodule.ui.verify;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;

import dagger.Module;
import dagger.Provides;

import app.di2.ActivityScope;

import io.reactivex.disposables.CompositeDisposable;

@Module
@ActivityScope
public class VerifyModule {
    /**
     * The activity or fragment whose store holds the view models.
     */
    private ViewModelStoreOwner owner;

    public VerifyModule(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    private static ControlPasswordViewModel createControlPasswordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ControlPasswordViewModel(dataManager, compositeDisposable);
    }

    private static PwdFragmentViewModel createPwdFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new PwdFragmentViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public ControlPasswordViewModel provideControlPasswordViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // Example: the first call on an activity creates a ControlPasswordViewModel; a second call
        // returns that same instance, and the disposable passed in goes unused.
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(ControlPasswordViewModel.class, () -> createControlPasswordViewModel(dataManager, compositeDisposable))).get(ControlPasswordViewModel.class);
    }

    @Provides
    public PwdFragmentViewModel providePwdFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(PwdFragmentViewModel.class, () -> createPwdFragmentViewModel(dataManager, compositeDisposable))).get(PwdFragmentViewModel.class);
    }
}
