/*
 * Dagger factory for NewProfileOperatorViewModel. Each get() reads the SharedPreferences and
 * UserRepository providers, builds a new view model, which starts loading the user right away, and
 * then applies the members injector. Nothing is cached, so each call returns a separate instance
 * that issues its own requests.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class NewProfileOperatorViewModel_Factory implements Factory<NewProfileOperatorViewModel> {
  private final MembersInjector<NewProfileOperatorViewModel> newProfileOperatorViewModelMembersInjector;
  private final Provider<SharedPreferences> spProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  public NewProfileOperatorViewModel_Factory(MembersInjector<NewProfileOperatorViewModel> newProfileOperatorViewModelMembersInjector, Provider<SharedPreferences> spProvider, Provider<UserRepository> userRepositoryProvider) {
    this.newProfileOperatorViewModelMembersInjector = newProfileOperatorViewModelMembersInjector;
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }
  public NewProfileOperatorViewModel get() {
    // The session fetch is already subscribed inside the constructor before member injection runs.
    return MembersInjectors.injectMembers(newProfileOperatorViewModelMembersInjector, new NewProfileOperatorViewModel(spProvider.get(), userRepositoryProvider.get()));
  }
  public static Factory<NewProfileOperatorViewModel> create(MembersInjector<NewProfileOperatorViewModel> newProfileOperatorViewModelMembersInjector, Provider<SharedPreferences> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new NewProfileOperatorViewModel_Factory(newProfileOperatorViewModelMembersInjector, spProvider, userRepositoryProvider);
  }
}
