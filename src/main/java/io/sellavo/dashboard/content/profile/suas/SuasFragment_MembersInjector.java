/*
 * Dagger members injector that sets SuasFragment's repository field by calling the provider's get
 * on each injection.
 */
package io.sellavo.dashboard.content.profile.suas;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class SuasFragment_MembersInjector implements MembersInjector<SuasFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public SuasFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<SuasFragment> create(Provider<UserRepository> mUserRepositoryProvider) {
    return new SuasFragment_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SuasFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Static form that sets the single field; unlike injectMembers it does no null check on the
   * instance.
   */
  public static void injectMUserRepository(SuasFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
