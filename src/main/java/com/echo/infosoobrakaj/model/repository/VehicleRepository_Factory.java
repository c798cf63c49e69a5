/*
 * Builds VehicleRepository objects from Providers of UserFireStore and NetworkState, resolving
 * them in that order on each get() and passing them through newInstance to the constructor.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRepository_Factory implements Factory<VehicleRepository> {
  /**
   * If this is UserFireStore_Factory without a caching wrapper, each repository gets a new
   * UserFireStore and a fresh resolution of its collection and data store.
   */
  private final Provider<UserFireStore> userFireStoreProvider;

  private final Provider<NetworkState> networkStateProvider;

  public VehicleRepository_Factory(Provider<UserFireStore> userFireStoreProvider,
      Provider<NetworkState> networkStateProvider) {
    this.userFireStoreProvider = userFireStoreProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public VehicleRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(userFireStoreProvider.get(), networkStateProvider.get());
  }

  public static VehicleRepository_Factory create(Provider<UserFireStore> userFireStoreProvider,
      Provider<NetworkState> networkStateProvider) {
    return new VehicleRepository_Factory(userFireStoreProvider, networkStateProvider);
  }

  /**
   * Forwards both values unchanged, with no null checks.
   */
  public static VehicleRepository newInstance(UserFireStore userFireStore,
      NetworkState networkState) {
    return new VehicleRepository(userFireStore, networkState);
  }
}
