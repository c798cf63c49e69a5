/*
 * Creates BaseRepository objects for Dagger from two dependencies, a SharedPrefs and a
 * PreferenceDataStore. get() asks each provider for a value and passes both, in that order, to
 * newInstance, which calls the constructor. create only pairs the two providers in a new factory.
 */
package com.echo.infosoobrakaj.ui.base;

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.echo.infosoobrakaj.shared.storage.SharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRepository_Factory implements Factory<BaseRepository> {
  private final Provider<SharedPrefs> prefsProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public BaseRepository_Factory(Provider<SharedPrefs> prefsProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.prefsProvider = prefsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BaseRepository get() {
    // Both providers are asked on every get(), and no BaseRepository is cached here, so each call
    // builds a new one.
    return newInstance(prefsProvider.get(), dataStoreProvider.get());
  }

  public static BaseRepository_Factory create(Provider<SharedPrefs> prefsProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new BaseRepository_Factory(prefsProvider, dataStoreProvider);
  }

  public static BaseRepository newInstance(SharedPrefs prefs, PreferenceDataStore dataStore) {
    return new BaseRepository(prefs, dataStore);
  }
}
