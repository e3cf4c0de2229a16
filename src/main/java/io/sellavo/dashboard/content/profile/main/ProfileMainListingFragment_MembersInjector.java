/*
 * Dagger-generated injector that fills ProfileMainListingFragment's mUserRepository from a
 * provider. The field is written directly from this class, so it must stay non-private and in this
 * package.
 */
package io.sellavo.dashboard.content.profile.main;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ProfileMainListingFragment_MembersInjector
    implements MembersInjector<ProfileMainListingFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public ProfileMainListingFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<ProfileMainListingFragment> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ProfileMainListingFragment_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileMainListingFragment instance) {
    // Rejects a null fragment up front with a NullPointerException instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Same field write without the null check, for callers that inject this one field directly.
   */
  public static void injectMUserRepository(
      ProfileMainListingFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
