/*
 * Fills SavedLocationsFragment's UserRepository and LocationRepository fields from two Dagger
 * providers. It sets them either together through injectMembers or one at a time through the
 * static helpers.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.saved;

import dagger.MembersInjector;

import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class SavedLocationsFragment_MembersInjector implements MembersInjector<SavedLocationsFragment> {
  /**
   * Providers are kept rather than values, so each injection asks them again.
   */
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  public SavedLocationsFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
  }

  public static MembersInjector<SavedLocationsFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    return new SavedLocationsFragment_MembersInjector(mUserRepositoryProvider, mLocationRepositoryProvider);
  }

  /**
   * A null fragment is rejected before either provider is read. The user repository is set before
   * the location repository, although neither write depends on the other.
   */
  @Override
  public void injectMembers(SavedLocationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  /**
   * Each static helper sets one field and skips the null check, so a null instance fails at the
   * assignment.
   */
  public static void injectMUserRepository(SavedLocationsFragment instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMLocationRepository(SavedLocationsFragment instance,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }
}
