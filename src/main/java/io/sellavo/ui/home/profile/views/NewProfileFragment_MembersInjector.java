/*
 * Fills the two injectable fields of a NewProfileFragment, its user repository and its view-model
 * factory, from the providers it holds. A caller builds it through create or the constructor, then
 * calls injectMembers on each fragment. The static inject methods set one field at a time from a
 * provider passed in. Each call asks the provider again through get, so whether fragments share
 * one instance depends on that provider.
 */
package io.sellavo.ui.home.profile.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class NewProfileFragment_MembersInjector implements MembersInjector<NewProfileFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewProfileFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewProfileFragment> create(Provider<UserRepository> userRepositoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewProfileFragment_MembersInjector(userRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewProfileFragment instance) {
    // A null fragment fails at once with a NullPointerException, before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectUserRepository(NewProfileFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectViewModelFactory(NewProfileFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
