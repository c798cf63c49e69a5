/*
 * Builds AnnouncementViewModel objects for a Dagger graph from a PreferenceDataStore provider and
 * an AnnouncementRepository provider. The constructor and create() only keep the providers, so
 * nothing is resolved until get(); get() pulls one value from each and hands them to newInstance,
 * which calls the AnnouncementViewModel constructor.
 */
package com.echo.infosoobrakaj.ui.main.settings.announcements;

import com.echo.infosoobrakaj.model.repository.AnnouncementRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementViewModel_Factory implements Factory<AnnouncementViewModel> {
  private final Provider<PreferenceDataStore> dataStoreProvider;

  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public AnnouncementViewModel_Factory(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public AnnouncementViewModel get() {
    // Providers are resolved left to right on every call, and each call yields a new view model.
    return newInstance(dataStoreProvider.get(), announcementRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; the providers are stored, not called.
   */
  public static AnnouncementViewModel_Factory create(
      Provider<PreferenceDataStore> dataStoreProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new AnnouncementViewModel_Factory(dataStoreProvider, announcementRepositoryProvider);
  }

  /**
   * Static and provider-free, so an AnnouncementViewModel can be built from a data store and
   * repository already at hand; the parameter order matches the constructor.
   */
  public static AnnouncementViewModel newInstance(PreferenceDataStore dataStore,
      AnnouncementRepository announcementRepository) {
    return new AnnouncementViewModel(dataStore, announcementRepository);
  }
}
