/*
 * Fills the view-model factory and then the user repository of a NewProfileSupportFragment from
 * two held providers, asking each provider again on every call. The injector is built through
 * create or the constructor and can then fill any number of fragments through injectMembers. The
 * two static methods each set a single field from a provider passed in, for a caller that injects
 * fields one by one.
 */
package io.sellavo.ui.home.profile.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class NewProfileSupportFragment_MembersInjector implements MembersInjector<NewProfileSupportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewProfileSupportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NewProfileSupportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NewProfileSupportFragment_MembersInjector(viewModelFactoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(NewProfileSupportFragment instance) {
    // A null fragment throws a NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectViewModelFactory(NewProfileSupportFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectUserRepository(NewProfileSupportFragment instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
