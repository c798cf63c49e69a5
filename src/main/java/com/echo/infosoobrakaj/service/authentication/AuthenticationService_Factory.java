/*
 * Builds AuthenticationService objects from Providers of UserFireStore and FirebaseAuth, resolving
 * both on every get() and forwarding them in that order through newInstance.
 * AuthenticationRepository_Factory in turn resolves one of these services for each repository it
 * builds.
 */
package com.echo.infosoobrakaj.service.authentication;

import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationService_Factory implements Factory<AuthenticationService> {
  private final Provider<UserFireStore> userFireStoreProvider;

  /**
   * Passed on as the provider returns it; any sharing of one FirebaseAuth across services comes
   * from that provider.
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public AuthenticationService_Factory(Provider<UserFireStore> userFireStoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.userFireStoreProvider = userFireStoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AuthenticationService get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(userFireStoreProvider.get(), firebaseAuthProvider.get());
  }

  public static AuthenticationService_Factory create(Provider<UserFireStore> userFireStoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new AuthenticationService_Factory(userFireStoreProvider, firebaseAuthProvider);
  }

  /**
   * No checks are made; argument order must match the constructor.
   */
  public static AuthenticationService newInstance(UserFireStore userFireStore,
      FirebaseAuth firebaseAuth) {
    return new AuthenticationService(userFireStore, firebaseAuth);
  }
}
