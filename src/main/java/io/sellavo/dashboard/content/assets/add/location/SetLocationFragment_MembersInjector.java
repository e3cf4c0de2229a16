/*
 * Fills the injected fields of a SetLocationFragment. injectMembers first passes the
 * SharedPreferences provider to the base fragment's injector and then sets mUserRepository from
 * its own provider. Injection must happen before locationChanged runs in edit mode, because that
 * method reads mUserRepository.
 */
package io.sellavo.dashboard.content.assets.add.location;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.commons.app.BaseMapFragment_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class SetLocationFragment_MembersInjector implements MembersInjector<SetLocationFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public SetLocationFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<SetLocationFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new SetLocationFragment_MembersInjector(
        sharedPreferencesProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SetLocationFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMapFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider);
    // Each injection calls get on the provider, so whether instances share one repository depends
    // on how that provider is scoped.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only the repository field and leaves the base fragment's preferences untouched.
   */
  public static void injectMUserRepository(
      SetLocationFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
