/*
 * Fills the seven @Inject fields of ConnectDjiFragment from Dagger providers. create and the
 * constructor only keep the providers; nothing is fetched until injectMembers runs. That method
 * calls each provider's get once and writes the result straight into the fragment's
 * package-private field. The static inject methods each set a single field and can be called on
 * their own. Injection has to happen before onCreateView, since that method uses userRepository
 * immediately and the click handler uses the services.
 */
package io.sellavo.ui.integrations.connect;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.api.config.DjiProxyApiService;
import io.sellavo.data.IntegrationDao;
import io.sellavo.data.UserDao;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ConnectDjiFragment_MembersInjector implements MembersInjector<ConnectDjiFragment> {
  /**
   * Providers, not values, are held for the injector's lifetime, so every injectMembers call asks
   * the bindings again; whether that yields a shared or a new instance depends on the binding's
   * scope.
   */
  private final Provider<DjiProxyApiService> djiProxyApiServiceProvider;

  private final Provider<SellavoApiService> serviceProvider;

  private final Provider<RequestInterceptor> interceptorProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IntegrationDao> integrationDaoProvider;

  public ConnectDjiFragment_MembersInjector(
      Provider<DjiProxyApiService> djiProxyApiServiceProvider,
      Provider<SellavoApiService> serviceProvider,
      Provider<RequestInterceptor> interceptorProvider,
      Provider<UserDao> userDaoProvider,
      Provider<SharedPreferences> spProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IntegrationDao> integrationDaoProvider) {
    this.djiProxyApiServiceProvider = djiProxyApiServiceProvider;
    this.serviceProvider = serviceProvider;
    this.interceptorProvider = interceptorProvider;
    this.userDaoProvider = userDaoProvider;
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.integrationDaoProvider = integrationDaoProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ConnectDjiFragment> create(
      Provider<DjiProxyApiService> djiProxyApiServiceProvider,
      Provider<SellavoApiService> serviceProvider,
      Provider<RequestInterceptor> interceptorProvider,
      Provider<UserDao> userDaoProvider,
      Provider<SharedPreferences> spProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IntegrationDao> integrationDaoProvider) {
    return new ConnectDjiFragment_MembersInjector(djiProxyApiServiceProvider, serviceProvider, interceptorProvider, userDaoProvider, spProvider, userRepositoryProvider, integrationDaoProvider);
  }

  @Override
  public void injectMembers(ConnectDjiFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no binding is
    // resolved for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; each assignment is independent, so the order carries no
    // dependency between them.
    injectDjiProxyApiService(instance, djiProxyApiServiceProvider);
    injectService(instance, serviceProvider);
    injectInterceptor(instance, interceptorProvider);
    injectUserDao(instance, userDaoProvider);
    injectSp(instance, spProvider);
    injectUserRepository(instance, userRepositoryProvider);
    injectIntegrationDao(instance, integrationDaoProvider);
  }

  /**
   * Sets only the proxy service field; the other static setters follow the same pattern for their
   * own field and leave the rest untouched.
   */
  public static void injectDjiProxyApiService(ConnectDjiFragment instance,
      Provider<DjiProxyApiService> djiProxyApiServiceProvider) {
    // Direct field write, which works because the field is package-private and this class shares
    // its package.
    instance.djiProxyApiService = djiProxyApiServiceProvider.get();
  }

  public static void injectService(ConnectDjiFragment instance,
      Provider<SellavoApiService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectInterceptor(ConnectDjiFragment instance,
      Provider<RequestInterceptor> interceptorProvider) {
    instance.interceptor = interceptorProvider.get();
  }

  public static void injectUserDao(ConnectDjiFragment instance, Provider<UserDao> userDaoProvider) {
    instance.userDao = userDaoProvider.get();
  }

  public static void injectSp(ConnectDjiFragment instance,
      Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(ConnectDjiFragment instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectIntegrationDao(ConnectDjiFragment instance,
      Provider<IntegrationDao> integrationDaoProvider) {
    instance.integrationDao = integrationDaoProvider.get();
  }
}
