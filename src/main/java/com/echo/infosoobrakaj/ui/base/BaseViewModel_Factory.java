/*
 * Builds a BaseViewModel from a PreferenceDataStore for Dagger: get() fetches the store from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.echo.infosoobrakaj.ui.base;

import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<PreferenceDataStore> dataStoreProvider;

  public BaseViewModel_Factory(Provider<PreferenceDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BaseViewModel get() {
    // Nothing is cached here, so each get() returns a new view model.
    return newInstance(dataStoreProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<PreferenceDataStore> dataStoreProvider) {
    return new BaseViewModel_Factory(dataStoreProvider);
  }

  public static BaseViewModel newInstance(PreferenceDataStore dataStore) {
    return new BaseViewModel(dataStore);
  }
}
