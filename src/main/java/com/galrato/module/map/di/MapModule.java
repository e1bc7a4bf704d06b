/*
 * Provides the map screens' view models and their CompositeDisposable, scoping each view model to
 * the ViewModelStoreOwner given at construction. Every provide method builds a new
 * ViewModelProvider over that owner with a factory lambda, so the owner's ViewModelStore decides
 * whether a stored view model is returned or the lambda runs to create one.
 */
package com.galrato.module.map.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;
import com.galrato.module.map.viewmodel.MapViewModel;
import com.galrato.module.map.viewmodel.SetAddressViewModel;

import io.reactivex.disposables.CompositeDisposable;

import dagger.Module;
import dagger.Provides;

import app.di2.ActivityScope;

@Module
@ActivityScope
public class MapModule {

    /**
     * Fixed for the module's lifetime; every view model provided here lives in this owner's store.
     */
    private ViewModelStoreOwner owner;

    public MapModule(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        // Returns a new container on each call; nothing here keeps or shares it.
        return new CompositeDisposable();
    }

    @Provides
    public MapViewModel provideMapViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // The lambda captures dataManager and compositeDisposable and runs only when the store has
        // no MapViewModel yet, so a later call's arguments are unused once one exists.
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(MapViewModel.class,
                () -> new MapViewModel(dataManager, compositeDisposable)))
                .get(MapViewModel.class);
    }

    @Provides
    public SetAddressViewModel provideSetAddressViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // Same pattern as provideMapViewModel, keyed by SetAddressViewModel.
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(SetAddressViewModel.class,
                () -> new SetAddressViewModel(dataManager, compositeDisposable)))
                .get(SetAddressViewModel.class);
    }

    @Provides
    public MapFavoritesViewModel provideMapFavoritesViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // Same pattern as provideMapViewModel, keyed by MapFavoritesViewModel.
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(MapFavoritesViewModel.class,
                () -> new MapFavoritesViewModel(dataManager, compositeDisposable)))
                .get(MapFavoritesViewModel.class);
    }


}
