/*
 * Supplies NetworkState objects to a Dagger graph: the factory keeps a Provider of the application
 * Context, and get() pulls a Context from it and hands it to newInstance, which calls the
 * NetworkState constructor.
 */
package com.echo.infosoobrakaj.shared.helpers.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkState_Factory implements Factory<NetworkState> {
  private final Provider<Context> appContextProvider;

  public NetworkState_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkState get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(appContextProvider.get());
  }

  public static NetworkState_Factory create(Provider<Context> appContextProvider) {
    return new NetworkState_Factory(appContextProvider);
  }

  /**
   * Static and provider-free, so a NetworkState can be built from a Context already at hand.
   */
  public static NetworkState newInstance(Context appContext) {
    return new NetworkState(appContext);
  }
}
