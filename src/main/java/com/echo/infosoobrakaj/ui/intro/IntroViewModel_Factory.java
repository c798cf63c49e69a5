/*
 * Creates IntroViewModel objects for Dagger from a SplashRepository and a PreferenceDataStore.
 * create stores both providers, and get() reads one value from each and passes them to
 * newInstance. That method calls the constructor with the repository first and the store second.
 */
package com.echo.infosoobrakaj.ui.intro;

import com.echo.infosoobrakaj.model.repository.SplashRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public IntroViewModel_Factory(Provider<SplashRepository> splashRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public IntroViewModel get() {
    // Both providers are read on every call, so each get() yields a new IntroViewModel built from
    // whatever instances those providers return.
    return newInstance(splashRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static IntroViewModel_Factory create(Provider<SplashRepository> splashRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new IntroViewModel_Factory(splashRepositoryProvider, dataStoreProvider);
  }

  public static IntroViewModel newInstance(SplashRepository splashRepository,
      PreferenceDataStore dataStore) {
    return new IntroViewModel(splashRepository, dataStore);
  }
}
