/*
 * Sets the viewModelFactory field of a BaseBottomSheet for Dagger. create stores a provider of the
 * factory, and injectMembers takes one factory from it and hands it to the static
 * injectViewModelFactory. That method assigns the field directly, so the field must stay visible
 * to this package and cannot be private.
 */
package com.echo.infosoobrakaj.ui.base;

import androidx.viewbinding.ViewBinding;

import com.echo.infosoobrakaj.ui.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheet_MembersInjector<VBinding extends ViewBinding, ViewModel extends BaseViewModel> implements MembersInjector<BaseBottomSheet<VBinding, ViewModel>> {
  private final Provider<ViewModelFactory<ViewModel>> viewModelFactoryProvider;

  public BaseBottomSheet_MembersInjector(
      Provider<ViewModelFactory<ViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VBinding extends ViewBinding, ViewModel extends BaseViewModel> MembersInjector<BaseBottomSheet<VBinding, ViewModel>> create(
      Provider<ViewModelFactory<ViewModel>> viewModelFactoryProvider) {
    return new BaseBottomSheet_MembersInjector<VBinding, ViewModel>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheet<VBinding, ViewModel> instance) {
    // The provider is asked again on every injection, so each bottom sheet gets whatever the
    // provider returns at that moment, and the field holds its default until this runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VBinding extends ViewBinding, ViewModel extends BaseViewModel> void injectViewModelFactory(
      BaseBottomSheet<VBinding, ViewModel> instance, ViewModelFactory<ViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
