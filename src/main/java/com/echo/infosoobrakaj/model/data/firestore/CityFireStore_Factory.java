/*
 * Builds CityFireStore objects from Providers for a Firestore CollectionReference and
 * PreferenceDataStore. get() resolves the collection first and the data store second, then calls
 * newInstance, which forwards them to the constructor in that order.
 */
package com.echo.infosoobrakaj.model.data.firestore;

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityFireStore_Factory implements Factory<CityFireStore> {
  private final Provider<CollectionReference> cityDBProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public CityFireStore_Factory(Provider<CollectionReference> cityDBProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.cityDBProvider = cityDBProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CityFireStore get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(cityDBProvider.get(), dataStoreProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get() is called, so building the
   * factory touches neither dependency.
   */
  public static CityFireStore_Factory create(Provider<CollectionReference> cityDBProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new CityFireStore_Factory(cityDBProvider, dataStoreProvider);
  }

  public static CityFireStore newInstance(CollectionReference cityDB,
      PreferenceDataStore dataStore) {
    return new CityFireStore(cityDB, dataStore);
  }
}
