/*
 * Supplies a TeamUsersRepository by gathering four dependencies and passing them to the module's
 * teamUsersRepository method: the user repository, the team user API service, the flight API
 * service and the TeamUsersLocalRepositoryManager. The factory holds only providers, so nothing is
 * built until get() is called, and each call builds through the module again.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.flight.remote.FlightApiService;
import io.sellavo.data.legacy.team.TeamUsersRepository;
import io.sellavo.data.legacy.team.local.TeamUsersLocalRepositoryManager;
import io.sellavo.data.legacy.team.remote.TeamUserApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DataModule_TeamUsersRepositoryFactory implements Factory<TeamUsersRepository> {
  private final DataModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TeamUserApiService> teamUserApiServiceProvider;

  private final Provider<FlightApiService> flightApiServiceProvider;

  /**
   * Supplies the TeamUsersLocalRepositoryManager, which get() asks for last, after the other three
   * dependencies.
   */
  private final Provider<TeamUsersLocalRepositoryManager> teamUsersLocalRepositoryManagerProvider;

  public DataModule_TeamUsersRepositoryFactory(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamUserApiService> teamUserApiServiceProvider,
      Provider<FlightApiService> flightApiServiceProvider,
      Provider<TeamUsersLocalRepositoryManager> teamUsersLocalRepositoryManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.teamUserApiServiceProvider = teamUserApiServiceProvider;
    this.flightApiServiceProvider = flightApiServiceProvider;
    this.teamUsersLocalRepositoryManagerProvider = teamUsersLocalRepositoryManagerProvider;
  }

  @Override
  public TeamUsersRepository get() {
    // Providers are invoked left to right in parameter order. If one throws, later providers are
    // not asked and the module method does not run. A null repository from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.teamUsersRepository(
            userRepositoryProvider.get(),
            teamUserApiServiceProvider.get(),
            flightApiServiceProvider.get(),
            teamUsersLocalRepositoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks, so a null module or
   * provider surfaces only when get() is called.
   */
  public static Factory<TeamUsersRepository> create(
      DataModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamUserApiService> teamUserApiServiceProvider,
      Provider<FlightApiService> flightApiServiceProvider,
      Provider<TeamUsersLocalRepositoryManager> teamUsersLocalRepositoryManagerProvider) {
    return new DataModule_TeamUsersRepositoryFactory(module, userRepositoryProvider, teamUserApiServiceProvider, flightApiServiceProvider, teamUsersLocalRepositoryManagerProvider);
  }
}
