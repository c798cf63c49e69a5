/*
 * Builds UserFireStore objects from Providers for a Firestore CollectionReference and
 * PreferenceDataStore, resolving both on each get() and passing them to newInstance in constructor
 * order.
 */
package com.echo.infosoobrakaj.model.data.firestore;

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFireStore_Factory implements Factory<UserFireStore> {
  private final Provider<CollectionReference> userDBProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public UserFireStore_Factory(Provider<CollectionReference> userDBProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.userDBProvider = userDBProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserFireStore get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(userDBProvider.get(), dataStoreProvider.get());
  }

  /**
   * Only keeps the providers, so a failure in resolving either dependency surfaces at the first
   * get(), not when the factory is made.
   */
  public static UserFireStore_Factory create(Provider<CollectionReference> userDBProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new UserFireStore_Factory(userDBProvider, dataStoreProvider);
  }

  /**
   * Takes resolved values directly, so a UserFireStore can be built without any providers; the
   * arguments are forwarded unchanged.
   */
  public static UserFireStore newInstance(CollectionReference userDB,
      PreferenceDataStore dataStore) {
    return new UserFireStore(userDB, dataStore);
  }
}
