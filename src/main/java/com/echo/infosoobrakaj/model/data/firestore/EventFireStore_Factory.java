/*
 * Builds EventFireStore objects from four Providers: a Firestore CollectionReference, a
 * CoroutineScope, PreferenceDataStore and EventRoomDB. create keeps the providers; each get()
 * resolves all four in declaration order and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.echo.infosoobrakaj.model.data.firestore;

import com.echo.infosoobrakaj.shared.storage.EventRoomDB;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EventFireStore_Factory implements Factory<EventFireStore> {
  private final Provider<CollectionReference> pinDBProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  /**
   * EventRoomDB is also taken by MapRepository_Factory; both get one database object only if the
   * provider the component supplies returns a shared instance, since this field resolves it on
   * every get().
   */
  private final Provider<EventRoomDB> eventRoomDBProvider;

  public EventFireStore_Factory(Provider<CollectionReference> pinDBProvider,
      Provider<CoroutineScope> scopeProvider, Provider<PreferenceDataStore> dataStoreProvider,
      Provider<EventRoomDB> eventRoomDBProvider) {
    this.pinDBProvider = pinDBProvider;
    this.scopeProvider = scopeProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.eventRoomDBProvider = eventRoomDBProvider;
  }

  @Override
  public EventFireStore get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(pinDBProvider.get(), scopeProvider.get(), dataStoreProvider.get(), eventRoomDBProvider.get());
  }

  public static EventFireStore_Factory create(Provider<CollectionReference> pinDBProvider,
      Provider<CoroutineScope> scopeProvider, Provider<PreferenceDataStore> dataStoreProvider,
      Provider<EventRoomDB> eventRoomDBProvider) {
    return new EventFireStore_Factory(pinDBProvider, scopeProvider, dataStoreProvider, eventRoomDBProvider);
  }

  /**
   * Parameter order here must follow the EventFireStore constructor, as values are forwarded
   * positionally with no null checks.
   */
  public static EventFireStore newInstance(CollectionReference pinDB, CoroutineScope scope,
      PreferenceDataStore dataStore, EventRoomDB eventRoomDB) {
    return new EventFireStore(pinDB, scope, dataStore, eventRoomDB);
  }
}
