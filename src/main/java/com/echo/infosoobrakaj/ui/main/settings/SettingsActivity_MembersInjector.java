/*
 * Fills SettingsActivity's two view model factory fields for Dagger: viewModelFactory for
 * SettingsViewModel and viewModelFactoryAdmin for AdminViewModel. Each field has its own Provider,
 * kept from construction, and neither is called until injectMembers runs. injectMembers resolves
 * the settings factory first, then the admin one, and writes each through its own static inject
 * method, which assigns the field directly, so both fields must be reachable from this package.
 */
package com.echo.infosoobrakaj.ui.main.settings;

import com.echo.infosoobrakaj.ui.ViewModelFactory;
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<AdminViewModel>> viewModelFactoryAdminProvider;

  public SettingsActivity_MembersInjector(
      Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdminViewModel>> viewModelFactoryAdminProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryAdminProvider = viewModelFactoryAdminProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ViewModelFactory<SettingsViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<AdminViewModel>> viewModelFactoryAdminProvider) {
    return new SettingsActivity_MembersInjector(viewModelFactoryProvider, viewModelFactoryAdminProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each field gets its own factory from its own provider, resolved at injection time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Both fields are set on every injectMembers call, so injecting the same activity twice
    // replaces both factories.
    injectViewModelFactoryAdmin(instance, viewModelFactoryAdminProvider.get());
  }

  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelFactory<SettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like injectViewModelFactory, this writes one field and nothing else, so the admin factory can
   * be set on its own.
   */
  public static void injectViewModelFactoryAdmin(SettingsActivity instance,
      ViewModelFactory<AdminViewModel> viewModelFactoryAdmin) {
    instance.viewModelFactoryAdmin = viewModelFactoryAdmin;
  }
}
