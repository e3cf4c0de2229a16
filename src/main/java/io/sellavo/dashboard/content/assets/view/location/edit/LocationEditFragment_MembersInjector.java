/*
 * Injects the dependencies of a LocationEditFragment. It first sets the shared preferences field
 * of the map base class through that class's injector, then sets the fragment's own
 * UserRepository. Each injectMembers call asks every provider for a value with get rather than
 * keeping one from an earlier call.
 */
package io.sellavo.dashboard.content.assets.view.location.edit;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.commons.app.BaseMapFragment_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class LocationEditFragment_MembersInjector
    implements MembersInjector<LocationEditFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public LocationEditFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<LocationEditFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new LocationEditFragment_MembersInjector(
        sharedPreferencesProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationEditFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMapFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only the repository, for callers that inject fields one at a time.
   */
  public static void injectMUserRepository(
      LocationEditFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
