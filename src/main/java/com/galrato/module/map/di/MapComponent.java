/*
 * Declares the activity-scoped component that injects view models into the three map screens,
 * using MapModule and depending on ApplicationComponent for shared objects.
 */
package com.galrato.module.map.di;

import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.map.ui.collect.MapFavoritesActivity;

import dagger.Component;

import app.di2.ActivityScope;

@ActivityScope
@Component(modules = {MapModule.class}, dependencies = ApplicationComponent.class)
public interface MapComponent {

    void injectSetAddressActivity(SetAddressActivity setAddressActivity);
    void injectMapFragment(MapFragment mapFragment);
    void injectMapFavoritesActivity(MapFavoritesActivity mapFavoritesActivity);
}
