/*
 * Builds AuthenticationRepository objects from a Provider of AuthenticationService, which is
 * resolved on every get() and forwarded by newInstance to the constructor. If the provider is
 * AuthenticationService_Factory without a caching wrapper, each repository also triggers a new
 * service and so a new resolution of UserFireStore and FirebaseAuth.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.service.authentication.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  public AuthenticationRepository_Factory(
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(authenticationServiceProvider.get());
  }

  /**
   * Stores the provider only; resolution waits for get().
   */
  public static AuthenticationRepository_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new AuthenticationRepository_Factory(authenticationServiceProvider);
  }

  public static AuthenticationRepository newInstance(AuthenticationService authenticationService) {
    return new AuthenticationRepository(authenticationService);
  }
}
