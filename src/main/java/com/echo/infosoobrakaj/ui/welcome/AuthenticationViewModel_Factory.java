/*
 * Builds AuthenticationViewModel instances for Dagger from two providers: the authentication
 * repository and the preference data store. The constructor and create only store the providers.
 * get takes one value from each provider and passes them to newInstance, which calls the
 * AuthenticationViewModel constructor with the arguments in the same order. newInstance can also
 * be called on its own with ready dependencies.
 */
package com.echo.infosoobrakaj.ui.welcome;

import com.echo.infosoobrakaj.model.repository.AuthenticationRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public AuthenticationViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Providers are resolved left to right on every call, and each call yields a new view model.
    return newInstance(authenticationRepositoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Only wraps the two providers, so nothing is looked up until get runs.
   */
  public static AuthenticationViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new AuthenticationViewModel_Factory(authenticationRepositoryProvider, dataStoreProvider);
  }

  public static AuthenticationViewModel newInstance(
      AuthenticationRepository authenticationRepository, PreferenceDataStore dataStore) {
    return new AuthenticationViewModel(authenticationRepository, dataStore);
  }
}
