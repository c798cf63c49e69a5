package com.echo.infosoobrakaj.di.modules;

import android.content.Context;
import com.echo.infosoobrakaj.shared.storage.EventRoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEventDatabaseFactory implements Factory<EventRoomDB> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideEventDatabaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventRoomDB get() {
    // Scoping, where the binding has it, is added by the component (DoubleCheck), not here.
    return provideEventDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideEventDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideEventDatabaseFactory(module, contextProvider);
  }

  /**
   * Calls the module's @Provides method and rejects a null result, as the binding is not
   * @Nullable.
   */
  public static EventRoomDB provideEventDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDatabase(context));
  }
}
