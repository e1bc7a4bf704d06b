/*
 * Supplies a new PreferenceStoreImpl on each get, built from whatever Gson the injected provider
 * returns at that moment; create is a static shortcut for the constructor.
 */
package com.galrato.basemodule.data.preference;

import com.google.gson.Gson;

import app.preference.PreferenceStoreImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<PreferenceStoreImpl> {
  private final Provider<Gson> gsonProvider;

  public PreferencesFactory(Provider<Gson> mGsonProvider) {
    gsonProvider = mGsonProvider;
  }

  public static Factory<PreferenceStoreImpl> create(Provider<Gson> mGsonProvider) {
    return new PreferencesFactory(mGsonProvider);
  }

  @Override
  public PreferenceStoreImpl get() {
    return new PreferenceStoreImpl(gsonProvider.get());
  }
}
