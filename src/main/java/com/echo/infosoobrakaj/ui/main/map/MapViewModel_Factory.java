/*
 * Builds MapViewModel objects for a Dagger graph from four providers: MapRepository,
 * MessagesRepository, CityRepository and PreferenceDataStore. The constructor and create() only
 * store the providers, so nothing is looked up until get() is called. get() pulls one value from
 * each provider and forwards them to newInstance, which calls the MapViewModel constructor with
 * the same argument order.
 */
package com.echo.infosoobrakaj.ui.main.map;

import com.echo.infosoobrakaj.model.repository.CityRepository;
import com.echo.infosoobrakaj.model.repository.MapRepository;
import com.echo.infosoobrakaj.model.repository.MessagesRepository;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<PreferenceDataStore> dataStoreProvider;

  public MapViewModel_Factory(Provider<MapRepository> mapRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MapViewModel get() {
    // Providers are resolved left to right on every call, and each call yields a new view model.
    return newInstance(mapRepositoryProvider.get(), messagesRepositoryProvider.get(), cityRepositoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Returns a new factory on each call; it stores the providers without calling any of them.
   */
  public static MapViewModel_Factory create(Provider<MapRepository> mapRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<PreferenceDataStore> dataStoreProvider) {
    return new MapViewModel_Factory(mapRepositoryProvider, messagesRepositoryProvider, cityRepositoryProvider, dataStoreProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so a MapViewModel can be built from values
   * already at hand; the parameter order matches both get() and the MapViewModel constructor.
   */
  public static MapViewModel newInstance(MapRepository mapRepository,
      MessagesRepository messagesRepository, CityRepository cityRepository,
      PreferenceDataStore dataStore) {
    return new MapViewModel(mapRepository, messagesRepository, cityRepository, dataStore);
  }
}
