package com.echo.infosoobrakaj.shared.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceDataStore_Factory implements Factory<PreferenceDataStore> {
  private final Provider<Context> contextProvider;

  public PreferenceDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDataStore get() {
    // Unscoped: every get() builds a new instance. They all share one DataStore per
    // application (see PreferenceDataStore), so state is not split between them.
    return newInstance(contextProvider.get());
  }

  public static PreferenceDataStore_Factory create(Provider<Context> contextProvider) {
    return new PreferenceDataStore_Factory(contextProvider);
  }

  public static PreferenceDataStore newInstance(Context context) {
    return new PreferenceDataStore(context);
  }
}
