/*
 * Creates CityViewModel objects for Dagger from a CityRepository and a PreferenceDataStore. get()
 * reads one value from each stored provider and passes them to newInstance, which calls the
 * constructor with the repository first. create only wraps the two providers in a new factory.
 */
package com.echo.infosoobrakaj.ui.main.city;

import com.echo.infosoobrakaj.model.repository.CityRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityViewModel_Factory implements Factory<CityViewModel> {
  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public CityViewModel_Factory(Provider<CityRepository> cityRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CityViewModel get() {
    // Each call asks both providers again, so every get() returns a fresh CityViewModel.
    return newInstance(cityRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static CityViewModel_Factory create(Provider<CityRepository> cityRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new CityViewModel_Factory(cityRepositoryProvider, dataStoreProvider);
  }

  public static CityViewModel newInstance(CityRepository cityRepository,
      PreferenceDataStore dataStore) {
    return new CityViewModel(cityRepository, dataStore);
  }
}
