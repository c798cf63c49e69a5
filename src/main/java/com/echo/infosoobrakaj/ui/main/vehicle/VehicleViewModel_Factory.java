/*
 * Builds VehicleViewModel objects for a Dagger graph from providers of PreferenceDataStore and
 * VehicleRepository. The constructor and create() only store the providers; get() resolves them
 * and passes the results to newInstance, which calls the VehicleViewModel constructor.
 */
package com.echo.infosoobrakaj.ui.main.vehicle;

import com.echo.infosoobrakaj.model.repository.VehicleRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  private final Provider<PreferenceDataStore> dataStoreProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehicleViewModel_Factory(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehicleViewModel get() {
    // Providers are resolved left to right on every call, and each call yields a new view model.
    return newInstance(dataStoreProvider.get(), vehicleRepositoryProvider.get());
  }

  /**
   * Each call returns a separate factory over the providers it is given.
   */
  public static VehicleViewModel_Factory create(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new VehicleViewModel_Factory(dataStoreProvider, vehicleRepositoryProvider);
  }

  /**
   * Static and provider-free; the parameter order matches the VehicleViewModel constructor and the
   * provider order in get().
   */
  public static VehicleViewModel newInstance(PreferenceDataStore dataStore,
      VehicleRepository vehicleRepository) {
    return new VehicleViewModel(dataStore, vehicleRepository);
  }
}
