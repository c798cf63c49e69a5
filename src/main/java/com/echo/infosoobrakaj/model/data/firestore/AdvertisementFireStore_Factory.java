/*
 * Builds AdvertisementFireStore objects from two Providers, one for a Firestore
 * CollectionReference and one for PreferenceDataStore. The component calls create once with its
 * providers; each get() then resolves both, in that order, and hands them to newInstance, which
 * calls the constructor directly.
 */
package com.echo.infosoobrakaj.model.data.firestore;

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementFireStore_Factory implements Factory<AdvertisementFireStore> {
  /**
   * Held as a Provider, so the collection is fetched on every get(), and any scoping comes from
   * the provider passed in.
   */
  private final Provider<CollectionReference> addsDBProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public AdvertisementFireStore_Factory(Provider<CollectionReference> addsDBProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.addsDBProvider = addsDBProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AdvertisementFireStore get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(addsDBProvider.get(), dataStoreProvider.get());
  }

  public static AdvertisementFireStore_Factory create(Provider<CollectionReference> addsDBProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new AdvertisementFireStore_Factory(addsDBProvider, dataStoreProvider);
  }

  public static AdvertisementFireStore newInstance(CollectionReference addsDB,
      PreferenceDataStore dataStore) {
    return new AdvertisementFireStore(addsDB, dataStore);
  }
}
