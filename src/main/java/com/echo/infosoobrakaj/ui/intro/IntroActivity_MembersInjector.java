/*
 * Fills the viewModelFactory field of an IntroActivity for Dagger, using a factory typed to
 * IntroViewModel. injectMembers takes one factory from the stored provider and writes it through
 * the static injectViewModelFactory, which assigns the field with no checks.
 */
package com.echo.infosoobrakaj.ui.intro;

import com.echo.infosoobrakaj.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<ViewModelFactory<IntroViewModel>> viewModelFactoryProvider;

  public IntroActivity_MembersInjector(
      Provider<ViewModelFactory<IntroViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<ViewModelFactory<IntroViewModel>> viewModelFactoryProvider) {
    return new IntroActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The field is set only when this runs, and until then it keeps its default value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IntroActivity instance,
      ViewModelFactory<IntroViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
