/*
 * Builds MessagesViewModel objects for Dagger from four dependencies: the preference store, the
 * messages repository, the Firebase Remote Config instance and a NetworkState. create stores the
 * four providers. get() reads each one once and passes the values to newInstance, which calls the
 * constructor with them in the same order.
 */
package com.echo.infosoobrakaj.ui.main.chat;

import com.echo.infosoobrakaj.model.repository.MessagesRepository;
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState;
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<PreferenceDataStore> dataStoreProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigSettingsProvider;

  private final Provider<NetworkState> networkStateProvider;

  public MessagesViewModel_Factory(Provider<PreferenceDataStore> dataStoreProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigSettingsProvider,
      Provider<NetworkState> networkStateProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.remoteConfigSettingsProvider = remoteConfigSettingsProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public MessagesViewModel get() {
    // The providers are called left to right: store, repository, remote config, then network
    // state. Nothing is cached, so each call yields a new view model.
    return newInstance(dataStoreProvider.get(), messagesRepositoryProvider.get(), remoteConfigSettingsProvider.get(), networkStateProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<PreferenceDataStore> dataStoreProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigSettingsProvider,
      Provider<NetworkState> networkStateProvider) {
    return new MessagesViewModel_Factory(dataStoreProvider, messagesRepositoryProvider, remoteConfigSettingsProvider, networkStateProvider);
  }

  /**
   * Argument order must match the MessagesViewModel constructor, and because all four types
   * differ, a swapped pair would not compile.
   */
  public static MessagesViewModel newInstance(PreferenceDataStore dataStore,
      MessagesRepository messagesRepository, FirebaseRemoteConfig remoteConfigSettings,
      NetworkState networkState) {
    return new MessagesViewModel(dataStore, messagesRepository, remoteConfigSettings, networkState);
  }
}
