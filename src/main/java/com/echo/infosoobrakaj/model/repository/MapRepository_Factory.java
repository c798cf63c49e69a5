/*
 * Builds MapRepository objects from Providers for EventRoomDB, EventFireStore, UserFireStore and
 * AdvertisementFireStore. Each get() resolves the four in declaration order and passes them to
 * newInstance, which calls the constructor with them positionally.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.AdvertisementFireStore;
import com.echo.infosoobrakaj.model.data.firestore.EventFireStore;
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;
import com.echo.infosoobrakaj.shared.storage.EventRoomDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapRepository_Factory implements Factory<MapRepository> {
  /**
   * EventFireStore also takes an EventRoomDB through EventFireStore_Factory, so a MapRepository
   * reaches the room database both directly and through its event store; both are the same object
   * only if the component's EventRoomDB provider returns one shared instance.
   */
  private final Provider<EventRoomDB> eventRoomDBProvider;

  private final Provider<EventFireStore> eventFireStoreProvider;

  private final Provider<UserFireStore> userFireStoreProvider;

  private final Provider<AdvertisementFireStore> advertisementFireStoreProvider;

  public MapRepository_Factory(Provider<EventRoomDB> eventRoomDBProvider,
      Provider<EventFireStore> eventFireStoreProvider,
      Provider<UserFireStore> userFireStoreProvider,
      Provider<AdvertisementFireStore> advertisementFireStoreProvider) {
    this.eventRoomDBProvider = eventRoomDBProvider;
    this.eventFireStoreProvider = eventFireStoreProvider;
    this.userFireStoreProvider = userFireStoreProvider;
    this.advertisementFireStoreProvider = advertisementFireStoreProvider;
  }

  /**
   * Resolving eventFireStoreProvider can itself resolve another EventRoomDB, CoroutineScope and
   * PreferenceDataStore, so one get() here may fan out into several provider calls.
   */
  @Override
  public MapRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(eventRoomDBProvider.get(), eventFireStoreProvider.get(), userFireStoreProvider.get(), advertisementFireStoreProvider.get());
  }

  public static MapRepository_Factory create(Provider<EventRoomDB> eventRoomDBProvider,
      Provider<EventFireStore> eventFireStoreProvider,
      Provider<UserFireStore> userFireStoreProvider,
      Provider<AdvertisementFireStore> advertisementFireStoreProvider) {
    return new MapRepository_Factory(eventRoomDBProvider, eventFireStoreProvider, userFireStoreProvider, advertisementFireStoreProvider);
  }

  /**
   * Values are forwarded unchanged and unchecked.
   */
  public static MapRepository newInstance(EventRoomDB eventRoomDB, EventFireStore eventFireStore,
      UserFireStore userFireStore, AdvertisementFireStore advertisementFireStore) {
    return new MapRepository(eventRoomDB, eventFireStore, userFireStore, advertisementFireStore);
  }
}
