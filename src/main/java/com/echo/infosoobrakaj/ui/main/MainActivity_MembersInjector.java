/*
 * Fills MainActivity's viewModelFactory field for Dagger. The injector keeps a Provider of
 * ViewModelFactory<BaseViewModel> from construction; injectMembers asks it for a factory and
 * passes it to the static injectViewModelFactory, which assigns the field directly, so that field
 * must be reachable from this package rather than private.
 */
package com.echo.infosoobrakaj.ui.main;

import com.echo.infosoobrakaj.ui.ViewModelFactory;
import com.echo.infosoobrakaj.ui.base.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory<BaseViewModel>> viewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelFactory<BaseViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory<BaseViewModel>> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The factory is resolved at injection time, so creating this injector looks nothing up.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the assignment can be made without an injector instance, and it writes only this one
   * field.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory<BaseViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
