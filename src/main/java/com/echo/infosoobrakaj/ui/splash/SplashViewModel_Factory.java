/*
 * Builds SplashViewModel instances for Dagger from three providers: the splash repository, the
 * preference data store and FirebaseAuth. The constructor and create only store the providers. get
 * takes one value from each provider and passes them to newInstance, which calls the
 * SplashViewModel constructor with the arguments in the same order. newInstance can also be called
 * directly when all three dependencies are already at hand.
 */
package com.echo.infosoobrakaj.ui.splash;

import com.echo.infosoobrakaj.model.repository.SplashRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public SplashViewModel_Factory(Provider<SplashRepository> splashRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are resolved left to right on every call, and each call yields a new view model.
    return newInstance(splashRepositoryProvider.get(), dataStoreProvider.get(), firebaseAuthProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is looked up until get is called.
   */
  public static SplashViewModel_Factory create(Provider<SplashRepository> splashRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new SplashViewModel_Factory(splashRepositoryProvider, dataStoreProvider, firebaseAuthProvider);
  }

  /**
   * No Dagger involvement here: the three arguments go straight into the constructor, in this
   * order.
   */
  public static SplashViewModel newInstance(SplashRepository splashRepository,
      PreferenceDataStore dataStore, FirebaseAuth firebaseAuth) {
    return new SplashViewModel(splashRepository, dataStore, firebaseAuth);
  }
}
