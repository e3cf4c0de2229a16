/*
 * Fills the fragment's injected fields: the shared-preferences field that belongs to
 * BaseMapFragment is set through that class's injector, then mUserRepository is set from its
 * provider.
 */
package io.sellavo.dashboard.content.history.edit.flight.location;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.commons.app.BaseMapFragment_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditFlightLocationTabFragment_MembersInjector
    implements MembersInjector<EditFlightLocationTabFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public EditFlightLocationTabFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<EditFlightLocationTabFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new EditFlightLocationTabFragment_MembersInjector(
        sharedPreferencesProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(EditFlightLocationTabFragment instance) {
    // Injecting into a null fragment fails at once with a clear message rather than later with a
    // plain null access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, through BaseMapFragment's own static helper.
    BaseMapFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only the repository field, so callers can inject it alone without touching the base-class
   * preferences.
   */
  public static void injectMUserRepository(
      EditFlightLocationTabFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
