/*
 * Creates UserRepository instances for Dagger. The constructor stores one provider per dependency,
 * and get() pulls one value from each provider, in the constructor's parameter order, for every
 * new repository. The static create method returns a new factory built from the same providers.
 */
package io.sellavo.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.data.SellavoDatabase;
import io.sellavo.data.UserDao;
import io.sellavo.utils.firebase.SellavoFirebase;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * The providers are only called inside get(), so no dependency is created when the factory is
   * built.
   */
  private final Provider<SellavoDatabase> databaseProvider;

  private final Provider<RequestInterceptor> interceptorProvider;

  private final Provider<SellavoApiService> serviceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<SellavoFirebase> sellavoFirebaseProvider;

  public UserRepository_Factory(
      Provider<SellavoDatabase> databaseProvider,
      Provider<RequestInterceptor> interceptorProvider,
      Provider<SellavoApiService> serviceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<SharedPreferences> spProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    this.databaseProvider = databaseProvider;
    this.interceptorProvider = interceptorProvider;
    this.serviceProvider = serviceProvider;
    this.userDaoProvider = userDaoProvider;
    this.spProvider = spProvider;
    this.sellavoFirebaseProvider = sellavoFirebaseProvider;
  }

  @Override
  public UserRepository get() {
    // Builds a new repository on every call. Keeping a single instance is left to the Dagger
    // component that holds this factory.
    return new UserRepository(
        databaseProvider.get(),
        interceptorProvider.get(),
        serviceProvider.get(),
        userDaoProvider.get(),
        spProvider.get(),
        sellavoFirebaseProvider.get());
  }

  /**
   * Shorthand for the constructor, typed as the Factory interface.
   */
  public static Factory<UserRepository> create(
      Provider<SellavoDatabase> databaseProvider,
      Provider<RequestInterceptor> interceptorProvider,
      Provider<SellavoApiService> serviceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<SharedPreferences> spProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    return new UserRepository_Factory(
        databaseProvider,
        interceptorProvider,
        serviceProvider,
        userDaoProvider,
        spProvider,
        sellavoFirebaseProvider);
  }
}
