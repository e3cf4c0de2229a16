/*
 * Fills the injected fields of an IntegrationDataFragment from five providers, calling get() on
 * each one at injection time. injectMembers rejects a null instance and then assigns all five
 * fields in one pass. Each static inject method assigns a single field from the provider it is
 * given.
 */
package io.sellavo.ui.integrations;

import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.data.UserDao;
import io.sellavo.repository.IntegrationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class IntegrationDataFragment_MembersInjector implements MembersInjector<IntegrationDataFragment> {
  /**
   * Providers are kept unresolved; a value is fetched only when an inject method runs, and get()
   * is called again on each injection.
   */
  private final Provider<SharedPreferences> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserDao> userDaoProvider;

  public IntegrationDataFragment_MembersInjector(Provider<SharedPreferences> spProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserDao> userDaoProvider) {
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same five providers.
   */
  public static MembersInjector<IntegrationDataFragment> create(
      Provider<SharedPreferences> spProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserDao> userDaoProvider) {
    return new IntegrationDataFragment_MembersInjector(spProvider, userRepositoryProvider, integrationRepositoryProvider, viewModelFactoryProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(IntegrationDataFragment instance) {
    // The check comes before any assignment, so a null instance fails with this message rather
    // than at a later field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's injected fields are package-private, which lets this class in the same
    // package assign them directly.
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.integrationRepository = integrationRepositoryProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.userDao = userDaoProvider.get();
  }

  /**
   * Each single-field method does exactly the matching assignment from injectMembers.
   */
  public static void injectSp(IntegrationDataFragment instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(IntegrationDataFragment instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectIntegrationRepository(IntegrationDataFragment instance,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    instance.integrationRepository = integrationRepositoryProvider.get();
  }

  public static void injectViewModelFactory(IntegrationDataFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectUserDao(IntegrationDataFragment instance, Provider<UserDao> userDaoProvider) {
    instance.userDao = userDaoProvider.get();
  }
}
