/*
 * Sets the viewModelFactory field of a WelcomeActivity, as Dagger's MembersInjector for that
 * class. create and the constructor only keep the provider of a
 * ViewModelFactory<AuthenticationViewModel>. injectMembers takes one factory from that provider
 * and hands it to the static injectViewModelFactory, which performs the assignment and can also be
 * called alone.
 */
package com.echo.infosoobrakaj.ui.welcome;

import com.echo.infosoobrakaj.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider;

  public WelcomeActivity_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider) {
    return new WelcomeActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The factory is resolved at injection time, so creating this injector looks nothing up.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WelcomeActivity instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactory) {
    // A direct field write that replaces any earlier factory and does no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
