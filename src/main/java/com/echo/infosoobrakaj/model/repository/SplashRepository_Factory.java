/*
 * Builds SplashRepository objects from Providers of SharedPrefs, FirebaseAuth, PreferenceDataStore
 * and UserFireStore. create keeps the four providers; each get() resolves them in declaration
 * order and passes the values to newInstance, which calls the constructor positionally.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.echo.infosoobrakaj.shared.storage.SharedPrefs;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
  /**
   * Two preference sources are injected side by side, SharedPrefs and PreferenceDataStore; which
   * settings each one holds is decided by those classes, not here.
   */
  private final Provider<SharedPrefs> prefsProvider;

  /**
   * FirebaseAuth is handed over as the provider returns it; this factory neither creates nor
   * caches it.
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  private final Provider<UserFireStore> userFireStoreProvider;

  public SplashRepository_Factory(Provider<SharedPrefs> prefsProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<PreferenceDataStore> dataStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    this.prefsProvider = prefsProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userFireStoreProvider = userFireStoreProvider;
  }

  @Override
  public SplashRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(prefsProvider.get(), firebaseAuthProvider.get(), dataStoreProvider.get(), userFireStoreProvider.get());
  }

  public static SplashRepository_Factory create(Provider<SharedPrefs> prefsProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<PreferenceDataStore> dataStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    return new SplashRepository_Factory(prefsProvider, firebaseAuthProvider, dataStoreProvider, userFireStoreProvider);
  }

  /**
   * Argument order must follow the SplashRepository constructor; values pass through without
   * checks.
   */
  public static SplashRepository newInstance(SharedPrefs prefs, FirebaseAuth firebaseAuth,
      PreferenceDataStore dataStore, UserFireStore userFireStore) {
    return new SplashRepository(prefs, firebaseAuth, dataStore, userFireStore);
  }
}
