/*
 * Fills the fragment's @Inject fields from Dagger providers. injectMembers first hands the
 * SharedPreferences field to the base map fragment's injector, then takes a LocationRepository and
 * a UserRepository, calling each provider's get() once per injection. The static helpers each set
 * one field for callers that need a single member.
 */
package io.sellavo.listlocation;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.commons.app.BaseMapFragment_MembersInjector;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class LocationListFragment_MembersInjector implements MembersInjector<LocationListFragment> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LocationListFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Same as the constructor; the three providers are kept and only queried when injection runs.
   */
  public static MembersInjector<LocationListFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LocationListFragment_MembersInjector(
        sharedPreferencesProvider, mLocationRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationListFragment instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's own fields.
    BaseMapFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider);
    instance.mLocationRepository = mLocationRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectMLocationRepository(
      LocationListFragment instance, Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  public static void injectUserRepository(
      LocationListFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
