package com.echo.infosoobrakaj.di.modules;

import android.content.Context;
import com.echo.infosoobrakaj.shared.storage.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPrefs> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPrefs get() {
    // Scoping, where the binding has it, is added by the component (DoubleCheck), not here.
    return provideSharedPreferences(module, appProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Calls the module's @Provides method and rejects a null result, as the binding is not
   * @Nullable.
   */
  public static SharedPrefs provideSharedPreferences(AppModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(app));
  }
}
