/*
 * Builds AirspaceViewModel for Dagger: get() pulls a UserRepository and an AirspaceRepository from
 * their providers, constructs a new view model with them and runs the members injector on it
 * before returning it.
 */
package io.sellavo.ui.airspace.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.AirspaceRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class AirspaceViewModel_Factory implements Factory<AirspaceViewModel> {
  private final MembersInjector<AirspaceViewModel> airspaceViewModelMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AirspaceRepository> airspaceRepositoryProvider;

  public AirspaceViewModel_Factory(
      MembersInjector<AirspaceViewModel> airspaceViewModelMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AirspaceRepository> airspaceRepositoryProvider) {
    this.airspaceViewModelMembersInjector = airspaceViewModelMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.airspaceRepositoryProvider = airspaceRepositoryProvider;
  }

  /**
   * Each call creates a fresh instance, and the providers are asked for their values at call time,
   * not when the factory is made.
   */
  @Override
  public AirspaceViewModel get() {
    return MembersInjectors.injectMembers(
        airspaceViewModelMembersInjector,
        new AirspaceViewModel(userRepositoryProvider.get(), airspaceRepositoryProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<AirspaceViewModel> create(
      MembersInjector<AirspaceViewModel> airspaceViewModelMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AirspaceRepository> airspaceRepositoryProvider) {
    return new AirspaceViewModel_Factory(
        airspaceViewModelMembersInjector, userRepositoryProvider, airspaceRepositoryProvider);
  }
}
