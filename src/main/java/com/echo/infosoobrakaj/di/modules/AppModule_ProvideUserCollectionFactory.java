package com.echo.infosoobrakaj.di.modules;

import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserCollectionFactory implements Factory<CollectionReference> {
  private final AppModule module;

  public AppModule_ProvideUserCollectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CollectionReference get() {
    // Scoping, where the binding has it, is added by the component (DoubleCheck), not here.
    return provideUserCollection(module);
  }

  public static AppModule_ProvideUserCollectionFactory create(AppModule module) {
    return new AppModule_ProvideUserCollectionFactory(module);
  }

  /**
   * Calls the module's @Provides method and rejects a null result, as the binding is not
   * @Nullable.
   */
  public static CollectionReference provideUserCollection(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserCollection());
  }
}
