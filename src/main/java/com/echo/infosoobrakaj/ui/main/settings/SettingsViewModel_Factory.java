/*
 * Builds SettingsViewModel objects for a Dagger graph from a PreferenceDataStore provider and an
 * AuthenticationRepository provider. The constructor and create() only keep the providers; get()
 * resolves both and hands the results to newInstance, which calls the SettingsViewModel
 * constructor.
 */
package com.echo.infosoobrakaj.ui.main.settings;

import com.echo.infosoobrakaj.model.repository.AuthenticationRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferenceDataStore> dataStoreProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public SettingsViewModel_Factory(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are resolved left to right on every call, and each call yields a new view model.
    return newInstance(dataStoreProvider.get(), authenticationRepositoryProvider.get());
  }

  /**
   * Returns a separate factory on each call, each holding the providers it was given.
   */
  public static SettingsViewModel_Factory create(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new SettingsViewModel_Factory(dataStoreProvider, authenticationRepositoryProvider);
  }

  /**
   * Static and provider-free, so a SettingsViewModel can be built from a data store and repository
   * that already exist; the parameter order matches the constructor.
   */
  public static SettingsViewModel newInstance(PreferenceDataStore dataStore,
      AuthenticationRepository authenticationRepository) {
    return new SettingsViewModel(dataStore, authenticationRepository);
  }
}
