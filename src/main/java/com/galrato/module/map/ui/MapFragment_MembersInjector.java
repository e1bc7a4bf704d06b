/*
 * Dagger members injector for MapFragment. It holds a MapViewModel provider, and on each
 * injectMembers call it asks the provider for an instance and passes it to
 * BaseFragmentMembersInjector.injectViewModel. The static create method builds the same injector
 * from a provider.
 */
package com.galrato.module.map.ui;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.map.viewmodel.MapViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
    private final Provider<MapViewModel> viewModelProvider;

    public MapFragment_MembersInjector(Provider<MapViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<MapFragment> create(Provider<MapViewModel> provider) {
        return new MapFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MapFragment mapFragment) {
        // Each injection calls provider.get() again, so whether fragments share a view model
        // depends on the provider's scope.
        BaseFragmentMembersInjector.injectViewModel(mapFragment, this.viewModelProvider.get());
    }
}
