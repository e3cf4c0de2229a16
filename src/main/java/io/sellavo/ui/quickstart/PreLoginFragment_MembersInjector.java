/*
 * Dagger member injection for PreLoginFragment. injectMembers fetches a SharedPreferences and a
 * UserRepository from their Providers and assigns them to the fragment's sp and userRepository
 * fields. Injection must happen before onCreateView, because the sign-in check there reads both
 * fields. The static helpers each assign one field, with no null check on the instance.
 */
package io.sellavo.ui.quickstart;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class PreLoginFragment_MembersInjector implements MembersInjector<PreLoginFragment> {
  private final Provider<SharedPreferences> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PreLoginFragment_MembersInjector(
      Provider<SharedPreferences> spProvider, Provider<UserRepository> userRepositoryProvider) {
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PreLoginFragment> create(
      Provider<SharedPreferences> spProvider, Provider<UserRepository> userRepositoryProvider) {
    return new PreLoginFragment_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PreLoginFragment instance) {
    // Rejects a null target before either Provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(PreLoginFragment instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(
      PreLoginFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
