/*
 * Fills the fragment's UserRepository field from a Provider. FlightDetailsFragment needs the field
 * set before onCreateView, because its presenter reads the current session from it.
 */
package io.sellavo.dashboard.options.flight.details;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class FlightDetailsFragment_MembersInjector implements MembersInjector<FlightDetailsFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public FlightDetailsFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<FlightDetailsFragment> create(Provider<UserRepository> mUserRepositoryProvider) {
    return new FlightDetailsFragment_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(FlightDetailsFragment instance) {
    // Null instances are rejected. Each injection calls provider.get(), so the provider's scoping
    // decides whether fragments share one repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMUserRepository(FlightDetailsFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
