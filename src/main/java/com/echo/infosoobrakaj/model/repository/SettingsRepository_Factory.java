/*
 * Builds SettingsRepository objects from Providers of EventFireStore and UserFireStore, resolving
 * both on each get() and forwarding them in that order to the constructor through newInstance.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.EventFireStore;
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  /**
   * Each EventFireStore needs a collection, a CoroutineScope, PreferenceDataStore and EventRoomDB,
   * so resolving this provider can pull in all four unless it returns a cached store.
   */
  private final Provider<EventFireStore> eventFireStoreProvider;

  private final Provider<UserFireStore> userFireStoreProvider;

  public SettingsRepository_Factory(Provider<EventFireStore> eventFireStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    this.eventFireStoreProvider = eventFireStoreProvider;
    this.userFireStoreProvider = userFireStoreProvider;
  }

  @Override
  public SettingsRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(eventFireStoreProvider.get(), userFireStoreProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<EventFireStore> eventFireStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    return new SettingsRepository_Factory(eventFireStoreProvider, userFireStoreProvider);
  }

  /**
   * Forwarded unchanged, with no null checks.
   */
  public static SettingsRepository newInstance(EventFireStore eventFireStore,
      UserFireStore userFireStore) {
    return new SettingsRepository(eventFireStore, userFireStore);
  }
}
