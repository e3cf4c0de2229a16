/*
 * Fills the fragment's injected fields from providers. injectMembers rejects a null instance, sets
 * the SharedPreferences field through BaseMapFragment_MembersInjector, then sets mUserRepository
 * from its provider. create is a static factory for the same constructor, and
 * injectMUserRepository sets only the repository field. Until one of these runs, mUserRepository
 * is null.
 */
package io.sellavo.dashboard.options.flight.location;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.commons.app.BaseMapFragment_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class LoggingLocationTabPagerFragment_MembersInjector
    implements MembersInjector<LoggingLocationTabPagerFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public LoggingLocationTabPagerFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<LoggingLocationTabPagerFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new LoggingLocationTabPagerFragment_MembersInjector(
        sharedPreferencesProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(LoggingLocationTabPagerFragment instance) {
    // Fails early with a clear message instead of a bare NullPointerException at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, through the base injector.
    BaseMapFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only the repository, leaving the SharedPreferences field as it was.
   */
  public static void injectMUserRepository(
      LoggingLocationTabPagerFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
