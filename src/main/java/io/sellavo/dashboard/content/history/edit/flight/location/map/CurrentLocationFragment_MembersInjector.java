/*
 * Fills CurrentLocationFragment's injected UserRepository field from a Dagger provider, either
 * through injectMembers or through the static single-field helper.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.map;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class CurrentLocationFragment_MembersInjector implements MembersInjector<CurrentLocationFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public CurrentLocationFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<CurrentLocationFragment> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new CurrentLocationFragment_MembersInjector(mUserRepositoryProvider);
  }

  /**
   * Rejects a null fragment before the provider is read, so nothing is fetched for it.
   */
  @Override
  public void injectMembers(CurrentLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check on the instance, so a null fragment fails
   * at the field write itself.
   */
  public static void injectMUserRepository(CurrentLocationFragment instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
