/*
 * Builds AdminViewModel objects for a Dagger graph from providers of PreferenceDataStore and
 * SettingsRepository. The constructor and create() only store the providers; get() resolves them
 * and hands the results to newInstance, which calls the AdminViewModel constructor.
 */
package com.echo.infosoobrakaj.ui.main.settings.admin;

import com.echo.infosoobrakaj.model.repository.SettingsRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminViewModel_Factory implements Factory<AdminViewModel> {
  private final Provider<PreferenceDataStore> dataStoreProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AdminViewModel_Factory(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AdminViewModel get() {
    // Providers are resolved left to right on every call, and each call yields a new view model.
    return newInstance(dataStoreProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Each call returns a separate factory over the providers it is given.
   */
  public static AdminViewModel_Factory create(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AdminViewModel_Factory(dataStoreProvider, settingsRepositoryProvider);
  }

  /**
   * Static and provider-free; the parameter order matches the AdminViewModel constructor and the
   * provider order in get().
   */
  public static AdminViewModel newInstance(PreferenceDataStore dataStore,
      SettingsRepository settingsRepository) {
    return new AdminViewModel(dataStore, settingsRepository);
  }
}
