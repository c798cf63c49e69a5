package com.echo.infosoobrakaj.di.modules;

import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAllMessagesFactory implements Factory<CollectionReference> {
  private final AppModule module;

  public AppModule_ProvideAllMessagesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CollectionReference get() {
    // Scoping, where the binding has it, is added by the component (DoubleCheck), not here.
    return provideAllMessages(module);
  }

  public static AppModule_ProvideAllMessagesFactory create(AppModule module) {
    return new AppModule_ProvideAllMessagesFactory(module);
  }

  /**
   * Calls the module's @Provides method and rejects a null result, as the binding is not
   * @Nullable.
   */
  public static CollectionReference provideAllMessages(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllMessages());
  }
}
