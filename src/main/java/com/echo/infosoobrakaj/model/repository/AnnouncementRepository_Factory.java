/*
 * Builds AnnouncementRepository objects from a Provider of AnnouncementFireStore, resolved on each
 * get(). If the component passes AnnouncementFireStore_Factory without a caching wrapper, each
 * repository gets its own store, because that factory builds a new one on every call.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.AnnouncementFireStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementRepository_Factory implements Factory<AnnouncementRepository> {
  private final Provider<AnnouncementFireStore> announcementFireStoreProvider;

  public AnnouncementRepository_Factory(
      Provider<AnnouncementFireStore> announcementFireStoreProvider) {
    this.announcementFireStoreProvider = announcementFireStoreProvider;
  }

  @Override
  public AnnouncementRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(announcementFireStoreProvider.get());
  }

  public static AnnouncementRepository_Factory create(
      Provider<AnnouncementFireStore> announcementFireStoreProvider) {
    return new AnnouncementRepository_Factory(announcementFireStoreProvider);
  }

  /**
   * Forwards the store to the constructor without checks.
   */
  public static AnnouncementRepository newInstance(AnnouncementFireStore announcementFireStore) {
    return new AnnouncementRepository(announcementFireStore);
  }
}
