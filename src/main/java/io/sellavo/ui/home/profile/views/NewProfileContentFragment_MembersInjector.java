/*
 * Dagger members injector that fills NewProfileContentFragment's package-visible viewModelFactory
 * field from its provider. injectMembers rejects a null fragment with a NullPointerException,
 * while the static injectViewModelFactory sets the same field without that check. The field must
 * be filled before the fragment's onActivityCreated reads it.
 */
package io.sellavo.ui.home.profile.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileContentFragment_MembersInjector
    implements MembersInjector<NewProfileContentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewProfileContentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewProfileContentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewProfileContentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewProfileContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      NewProfileContentFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
