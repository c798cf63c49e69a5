/*
 * Builds CityRepository objects from five Providers: a Firestore CollectionReference,
 * UserFireStore, CityFireStore, NetworkState and PreferenceDataStore. create keeps them; each
 * get() resolves all five in declaration order and passes them to newInstance, which calls the
 * constructor positionally.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.CityFireStore;
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRepository_Factory implements Factory<CityRepository> {
  /**
   * The repository receives a CollectionReference directly as well as a CityFireStore, which takes
   * its own CollectionReference through CityFireStore_Factory; whether the two are the same
   * collection is decided by the providers the component passes.
   */
  private final Provider<CollectionReference> cityDBProvider;

  private final Provider<UserFireStore> userFireStoreProvider;

  private final Provider<CityFireStore> cityFireStoreProvider;

  /**
   * NetworkState is resolved on every get() like the others, so a repository holds whatever
   * instance the provider returns at build time.
   */
  private final Provider<NetworkState> networkStateProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public CityRepository_Factory(Provider<CollectionReference> cityDBProvider,
      Provider<UserFireStore> userFireStoreProvider, Provider<CityFireStore> cityFireStoreProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.cityDBProvider = cityDBProvider;
    this.userFireStoreProvider = userFireStoreProvider;
    this.cityFireStoreProvider = cityFireStoreProvider;
    this.networkStateProvider = networkStateProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CityRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(cityDBProvider.get(), userFireStoreProvider.get(), cityFireStoreProvider.get(), networkStateProvider.get(), dataStoreProvider.get());
  }

  public static CityRepository_Factory create(Provider<CollectionReference> cityDBProvider,
      Provider<UserFireStore> userFireStoreProvider, Provider<CityFireStore> cityFireStoreProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new CityRepository_Factory(cityDBProvider, userFireStoreProvider, cityFireStoreProvider, networkStateProvider, dataStoreProvider);
  }

  /**
   * Argument order must match the CityRepository constructor, since five values of different types
   * are forwarded with no null checks.
   */
  public static CityRepository newInstance(CollectionReference cityDB, UserFireStore userFireStore,
      CityFireStore cityFireStore, NetworkState networkState, PreferenceDataStore dataStore) {
    return new CityRepository(cityDB, userFireStore, cityFireStore, networkState, dataStore);
  }
}
