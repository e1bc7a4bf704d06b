package com.galrato.module.map.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;
import com.galrato.module.map.viewmodel.MapViewModel;
import com.galrato.module.map.viewmodel.SetAddressViewModel;

import io.reactivex.disposables.CompositeDisposable;

import ga.h_2;
import ga.i_2;

import app.di2.ActivityScope;

@h_2
@ActivityScope
public class MapModule {

    /**
     * ViewModels are stored in this owner, so their lifetime follows the owner rather than the
     * component.
     */
    private ViewModelStoreOwner owner;

    public MapModule(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    @i_2
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * If the owner's store already holds a MapViewModel, that instance is returned. The lambda
     * runs only on first creation, so the DataManager and CompositeDisposable passed in are then
     * not used.
     */
    @i_2
    public MapViewModel provideMapViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(MapViewModel.class,
                () -> new MapViewModel(dataManager, compositeDisposable)))
                .get(MapViewModel.class);
    }

    @i_2
    public SetAddressViewModel provideSetAddressViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(SetAddressViewModel.class,
                () -> new SetAddressViewModel(dataManager, compositeDisposable)))
                .get(SetAddressViewModel.class);
    }

    @i_2
    public MapFavoritesViewModel provideMapFavoritesViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(owner, new ViewModelProviderFactory<>(MapFavoritesViewModel.class,
                () -> new MapFavoritesViewModel(dataManager, compositeDisposable)))
                .get(MapFavoritesViewModel.class);
    }


}
