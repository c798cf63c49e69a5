package com.echo.infosoobrakaj.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideIOCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AppModule_ProvideIOCoroutineScopeFactory(AppModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Scoping, where the binding has it, is added by the component (DoubleCheck), not here.
    return provideIOCoroutineScope(module, ioDispatcherProvider.get());
  }

  public static AppModule_ProvideIOCoroutineScopeFactory create(AppModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppModule_ProvideIOCoroutineScopeFactory(module, ioDispatcherProvider);
  }

  /**
   * Calls the module's @Provides method and rejects a null result, as the binding is not
   * @Nullable.
   */
  public static CoroutineScope provideIOCoroutineScope(AppModule instance,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideIOCoroutineScope(ioDispatcher));
  }
}
