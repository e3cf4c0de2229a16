/*
 * Sets the view-model factory of a NewProfileOperatorFragment from a held provider, asking that
 * provider anew on each call. create and the constructor build the injector. injectMembers fills a
 * whole fragment, and injectViewModelFactory fills that one field from a provider passed in.
 */
package io.sellavo.ui.home.profile.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileOperatorFragment_MembersInjector implements MembersInjector<NewProfileOperatorFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewProfileOperatorFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewProfileOperatorFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewProfileOperatorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewProfileOperatorFragment instance) {
    // A null fragment throws a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(NewProfileOperatorFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
