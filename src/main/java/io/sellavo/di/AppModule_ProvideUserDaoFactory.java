/*
 * Turns the SellavoDatabase from its provider into a UserDao through provideUserDao. Callers use
 * it as a Factory via create, or through the static proxy.
 */
package io.sellavo.di;

import dagger.internal.Factory;

import io.sellavo.data.SellavoDatabase;
import io.sellavo.data.UserDao;

import javax.inject.Provider;

public final class AppModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final AppModule module;

  private final Provider<SellavoDatabase> dbProvider;

  public AppModule_ProvideUserDaoFactory(AppModule module, Provider<SellavoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    // The dao is built from whatever database the provider returns at the moment get is called.
    UserDao provided = module.provideUserDao(dbProvider.get());
    // A null dao is refused with an exception.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserDao> create(AppModule module, Provider<SellavoDatabase> dbProvider) {
    return new AppModule_ProvideUserDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideUserDao(SellavoDatabase)}. */
  public static UserDao proxyProvideUserDao(AppModule instance, SellavoDatabase db) {
    return instance.provideUserDao(db);
  }
}
