/*
 * Fills the viewModelFactory field of a BaseFragment for Dagger in two steps. injectMembers pulls
 * a factory from the stored provider, then the static injectViewModelFactory writes it straight
 * into the fragment. That direct write needs the field to be accessible from this package, so it
 * cannot be made private.
 */
package com.echo.infosoobrakaj.ui.base;

import androidx.viewbinding.ViewBinding;

import com.echo.infosoobrakaj.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VBinding extends ViewBinding, ViewModel extends BaseViewModel> implements MembersInjector<BaseFragment<VBinding, ViewModel>> {
  private final Provider<ViewModelFactory<ViewModel>> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<ViewModelFactory<ViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VBinding extends ViewBinding, ViewModel extends BaseViewModel> MembersInjector<BaseFragment<VBinding, ViewModel>> create(
      Provider<ViewModelFactory<ViewModel>> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<VBinding, ViewModel>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VBinding, ViewModel> instance) {
    // The provider is called once per injected fragment, and nothing here checks for a null
    // factory before it is stored.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VBinding extends ViewBinding, ViewModel extends BaseViewModel> void injectViewModelFactory(
      BaseFragment<VBinding, ViewModel> instance,
      ViewModelFactory<ViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
