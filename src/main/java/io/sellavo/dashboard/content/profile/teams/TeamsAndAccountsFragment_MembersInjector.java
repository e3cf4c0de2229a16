/*
 * Fills the three @Inject repository fields of TeamsAndAccountsFragment through Dagger's
 * MembersInjector contract. The three providers are captured once, by the constructor or by the
 * create factory. Each injectMembers call then pulls one value from every provider and assigns it
 * to the matching field. The static inject helpers set a single field from a given provider.
 * Injection has to happen before the fragment's onCreateView, which reads these fields.
 */
package io.sellavo.dashboard.content.profile.teams;

import dagger.MembersInjector;

import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.team.TeamUsersRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class TeamsAndAccountsFragment_MembersInjector implements MembersInjector<TeamsAndAccountsFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<TeamUsersRepository> mTeamUsersRepositoryProvider;

  private final Provider<FlightRepository> mFlightRepositoryProvider;

  public TeamsAndAccountsFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<TeamUsersRepository> mTeamUsersRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mTeamUsersRepositoryProvider = mTeamUsersRepositoryProvider;
    this.mFlightRepositoryProvider = mFlightRepositoryProvider;
  }

  public static MembersInjector<TeamsAndAccountsFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<TeamUsersRepository> mTeamUsersRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider) {
    return new TeamsAndAccountsFragment_MembersInjector(
        mUserRepositoryProvider, mTeamUsersRepositoryProvider, mFlightRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamsAndAccountsFragment instance) {
    // A null target fails fast with a descriptive NullPointerException instead of failing on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per field on every injection. Whether the same repository instance comes
    // back each time depends on the provider's scope.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mTeamUsersRepository = mTeamUsersRepositoryProvider.get();
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check on the instance.
   */
  public static void injectMUserRepository(
      TeamsAndAccountsFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMTeamUsersRepository(
      TeamsAndAccountsFragment instance, Provider<TeamUsersRepository> mTeamUsersRepositoryProvider) {
    instance.mTeamUsersRepository = mTeamUsersRepositoryProvider.get();
  }

  public static void injectMFlightRepository(
      TeamsAndAccountsFragment instance, Provider<FlightRepository> mFlightRepositoryProvider) {
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }
}
