/*
 * Dagger-generated injector that sets PilotFragment's mUserRepository from a provider. The field
 * is written directly from this class, so it must stay non-private and in this package.
 */
package io.sellavo.dashboard.content.profile.pilot;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class PilotFragment_MembersInjector implements MembersInjector<PilotFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public PilotFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<PilotFragment> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new PilotFragment_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(PilotFragment instance) {
    // A null fragment fails fast with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Writes only this one field and skips the null check.
   */
  public static void injectMUserRepository(
      PilotFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
