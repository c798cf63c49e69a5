/*
 * Supplies ViewModelFactory objects to the Dagger graph: get() wraps the view model provider in a
 * lazy holder and passes it to newInstance, while create only stores the provider.
 */
package com.echo.infosoobrakaj.ui;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory<T extends ViewModel> implements Factory<ViewModelFactory<T>> {
  private final Provider<T> viewModelProvider;

  public ViewModelFactory_Factory(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<T> get() {
    // Each get() makes a new Lazy, so the view model behind one factory is created at most once,
    // on first use, and later uses of that Lazy return the same instance.
    return newInstance(DoubleCheck.lazy(viewModelProvider));
  }

  public static <T extends ViewModel> ViewModelFactory_Factory<T> create(
      Provider<T> viewModelProvider) {
    return new ViewModelFactory_Factory<T>(viewModelProvider);
  }

  public static <T extends ViewModel> ViewModelFactory<T> newInstance(Lazy<T> viewModel) {
    return new ViewModelFactory<T>(viewModel);
  }
}
