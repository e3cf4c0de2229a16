/*
 * Supplies AtlasMapboxStateDao: get() pulls the database from dbProvider and hands it to
 * AppModule.provideAtlasMapboxStateDao. The factory keeps no result, so caching depends on the
 * scoped provider that wraps it.
 */
package io.sellavo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.AtlasMapboxStateDao;
import io.sellavo.data.SellavoDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideAtlasMapboxStateDaoFactory implements Factory<AtlasMapboxStateDao> {
  private final AppModule module;

  private final Provider<SellavoDatabase> dbProvider;

  public AppModule_ProvideAtlasMapboxStateDaoFactory(AppModule module, Provider<SellavoDatabase> dbProvider) {  
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AtlasMapboxStateDao get() {  
    // A null from the module is rejected with a NullPointerException carrying this message,
    // because the provider method is not declared @Nullable.
    return Preconditions.checkNotNull(module.provideAtlasMapboxStateDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation keeps the module and the database provider together; the module instance is
   * the one whose provider method get() calls.
   */
  public static Factory<AtlasMapboxStateDao> create(AppModule module, Provider<SellavoDatabase> dbProvider) {  
    return new AppModule_ProvideAtlasMapboxStateDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideAtlasMapboxStateDao(SellavoDatabase)}. */
  public static AtlasMapboxStateDao proxyProvideAtlasMapboxStateDao(AppModule instance, SellavoDatabase db) {  
    // Direct call without the null check, for callers that already hold the database.
    return instance.provideAtlasMapboxStateDao(db);
  }
}
