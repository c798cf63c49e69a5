/*
 * Sets the viewModelFactory field of a SplashActivity, as Dagger's MembersInjector for that class.
 * The constructor and create only store the provider of a ViewModelFactory<SplashViewModel>.
 * injectMembers takes one factory from that provider and passes it to the static
 * injectViewModelFactory, which does the assignment and can also be called on its own when a
 * factory is already at hand.
 */
package com.echo.infosoobrakaj.ui.splash;

import com.echo.infosoobrakaj.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider;

  public SplashActivity_MembersInjector(
      Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The factory is resolved at injection time, so creating this injector looks nothing up.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory<SplashViewModel> viewModelFactory) {
    // A plain field write: it replaces any earlier factory, does no null check, and needs the
    // field to be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
