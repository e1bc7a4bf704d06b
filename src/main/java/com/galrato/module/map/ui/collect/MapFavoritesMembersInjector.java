/*
 * Gives MapFavoritesActivity its view model when Dagger injects members: injectMembers takes one
 * MapFavoritesViewModel from the provider per call and passes it, with the activity, to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package com.galrato.module.map.ui.collect;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFavoritesMembersInjector implements MembersInjector<MapFavoritesActivity> {
  private final Provider<MapFavoritesViewModel> viewModelProvider;

  public MapFavoritesMembersInjector(Provider<MapFavoritesViewModel> mViewModelProvider) {
    this.viewModelProvider = mViewModelProvider;
  }

  /**
   * Static factory that returns the injector as a MembersInjector over the given provider.
   */
  public static MembersInjector<MapFavoritesActivity> create(
      Provider<MapFavoritesViewModel> mViewModelProvider) {
    return new MapFavoritesMembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(MapFavoritesActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
