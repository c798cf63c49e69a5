/*
 * Builds AnnouncementFireStore objects from Providers for a Firestore CollectionReference, a
 * CoroutineScope and PreferenceDataStore. create stores the three providers; get() resolves them
 * left to right and passes the values to newInstance, whose parameter order must match the
 * AnnouncementFireStore constructor.
 */
package com.echo.infosoobrakaj.model.data.firestore;

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AnnouncementFireStore_Factory implements Factory<AnnouncementFireStore> {
  private final Provider<CollectionReference> announcementsProvider;

  /**
   * The scope is handed over as the provider returns it; whether instances share one scope depends
   * on that provider, not on this class.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public AnnouncementFireStore_Factory(Provider<CollectionReference> announcementsProvider,
      Provider<CoroutineScope> scopeProvider, Provider<PreferenceDataStore> dataStoreProvider) {
    this.announcementsProvider = announcementsProvider;
    this.scopeProvider = scopeProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AnnouncementFireStore get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(announcementsProvider.get(), scopeProvider.get(), dataStoreProvider.get());
  }

  public static AnnouncementFireStore_Factory create(
      Provider<CollectionReference> announcementsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new AnnouncementFireStore_Factory(announcementsProvider, scopeProvider, dataStoreProvider);
  }

  /**
   * Takes already-resolved values, so it can build an instance without any providers, and passes
   * them through without null checks.
   */
  public static AnnouncementFireStore newInstance(CollectionReference announcements,
      CoroutineScope scope, PreferenceDataStore dataStore) {
    return new AnnouncementFireStore(announcements, scope, dataStore);
  }
}
