/*
 * Dagger factory that builds a new NewProfileViewModel on each get(). It takes a UserRepository
 * from its provider and calls the constructor, which already starts its background queries. It
 * then passes the instance through the members injector before returning it. create() is a static
 * shortcut for the constructor with the same two arguments.
 */
package io.sellavo.ui.home.profile.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class NewProfileViewModel_Factory implements Factory<NewProfileViewModel> {
  private final MembersInjector<NewProfileViewModel> newProfileViewModelMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewProfileViewModel_Factory(
      MembersInjector<NewProfileViewModel> newProfileViewModelMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    this.newProfileViewModelMembersInjector = newProfileViewModelMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewProfileViewModel get() {
    return MembersInjectors.injectMembers(
        newProfileViewModelMembersInjector, new NewProfileViewModel(userRepositoryProvider.get()));
  }

  public static Factory<NewProfileViewModel> create(
      MembersInjector<NewProfileViewModel> newProfileViewModelMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new NewProfileViewModel_Factory(newProfileViewModelMembersInjector, userRepositoryProvider);
  }
}
