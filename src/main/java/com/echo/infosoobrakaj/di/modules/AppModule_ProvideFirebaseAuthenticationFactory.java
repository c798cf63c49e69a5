package com.echo.infosoobrakaj.di.modules;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseAuthenticationFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  public AppModule_ProvideFirebaseAuthenticationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // Scoping, where the binding has it, is added by the component (DoubleCheck), not here.
    return provideFirebaseAuthentication(module);
  }

  public static AppModule_ProvideFirebaseAuthenticationFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseAuthenticationFactory(module);
  }

  /**
   * Calls the module's @Provides method and rejects a null result, as the binding is not
   * @Nullable.
   */
  public static FirebaseAuth provideFirebaseAuthentication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuthentication());
  }
}
