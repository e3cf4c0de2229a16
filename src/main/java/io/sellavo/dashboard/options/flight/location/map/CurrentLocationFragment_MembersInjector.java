/*
 * Fills the two @Inject fields of CurrentLocationFragment from Providers. injectMembers sets both
 * fields, calling each provider once, and the static methods set one field each.
 */
package io.sellavo.dashboard.options.flight.location.map;

import dagger.MembersInjector;

import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class CurrentLocationFragment_MembersInjector implements MembersInjector<CurrentLocationFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  public CurrentLocationFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
  }

  public static MembersInjector<CurrentLocationFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    return new CurrentLocationFragment_MembersInjector(
        mUserRepositoryProvider, mLocationRepositoryProvider);
  }

  @Override
  public void injectMembers(CurrentLocationFragment instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must happen before onCreateView, which reads mLocationRepository and hands mUserRepository
    // to the presenter.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      CurrentLocationFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMLocationRepository(
      CurrentLocationFragment instance, Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }
}
