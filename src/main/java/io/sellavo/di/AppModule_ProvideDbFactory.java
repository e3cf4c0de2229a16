/*
 * Because a Factory is also a Provider, this class can fill the Provider of SellavoDatabase that
 * the dao factories in this package take.
 */
package io.sellavo.di;

import android.app.Application;

import dagger.internal.Factory;

import io.sellavo.data.SellavoDatabase;

import javax.inject.Provider;

/**
 * Supplies the SellavoDatabase from provideDb, given the Application from its provider.
 */
public final class AppModule_ProvideDbFactory implements Factory<SellavoDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDbFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SellavoDatabase get() {
    // The Application is fetched and provideDb is called on every get, so whether callers share
    // one database depends on provideDb or on whatever wraps this factory.
    SellavoDatabase provided = module.provideDb(appProvider.get());
    // A null database fails here instead of surfacing later inside a dao.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SellavoDatabase> create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideDbFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideDb(Application)}. */
  public static SellavoDatabase proxyProvideDb(AppModule instance, Application app) {
    return instance.provideDb(app);
  }
}
