/*
 * Builds MessagesFireStore objects from Providers for a Firestore CollectionReference, a
 * CoroutineScope and PreferenceDataStore. get() resolves the three providers left to right and
 * passes the values to newInstance, which calls the MessagesFireStore constructor with them in the
 * same order.
 */
package com.echo.infosoobrakaj.model.data.firestore;

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MessagesFireStore_Factory implements Factory<MessagesFireStore> {
  /**
   * Each get() asks this provider again, so any caching of the collection lies with the provider
   * passed to create.
   */
  private final Provider<CollectionReference> allMessagesProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public MessagesFireStore_Factory(Provider<CollectionReference> allMessagesProvider,
      Provider<CoroutineScope> scopeProvider, Provider<PreferenceDataStore> dataStoreProvider) {
    this.allMessagesProvider = allMessagesProvider;
    this.scopeProvider = scopeProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MessagesFireStore get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(allMessagesProvider.get(), scopeProvider.get(), dataStoreProvider.get());
  }

  public static MessagesFireStore_Factory create(Provider<CollectionReference> allMessagesProvider,
      Provider<CoroutineScope> scopeProvider, Provider<PreferenceDataStore> dataStoreProvider) {
    return new MessagesFireStore_Factory(allMessagesProvider, scopeProvider, dataStoreProvider);
  }

  /**
   * Usable without providers when the values are already at hand; nothing is checked for null on
   * the way through.
   */
  public static MessagesFireStore newInstance(CollectionReference allMessages, CoroutineScope scope,
      PreferenceDataStore dataStore) {
    return new MessagesFireStore(allMessages, scope, dataStore);
  }
}
