/*
 * Fills ProfileFragment's injected repository field from a provider. injectMembers rejects a null
 * fragment, while the static injectMUserRepository sets the field without a null check. Each call
 * asks the provider again, so whether the fragment gets a shared or a new repository depends on
 * how the provider is bound.
 */
package io.sellavo.dashboard.content.profile;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public ProfileFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ProfileFragment_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-visible field directly, which is why this class sits in the fragment's
    // package.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      ProfileFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
