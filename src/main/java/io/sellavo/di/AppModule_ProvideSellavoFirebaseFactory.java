/*
 * Passes the Application from its provider to provideSellavoFirebase and returns the result. The
 * static proxy skips the provider and takes an Application directly.
 */
package io.sellavo.di;

import android.app.Application;

import dagger.internal.Factory;

import io.sellavo.utils.firebase.SellavoFirebase;

import javax.inject.Provider;

/**
 * Supplies SellavoFirebase from the module, built from the Application.
 */
public final class AppModule_ProvideSellavoFirebaseFactory implements Factory<SellavoFirebase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideSellavoFirebaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SellavoFirebase get() {
    // Both the provider and the module method run on every get; nothing here keeps a previous
    // instance.
    SellavoFirebase provided = module.provideSellavoFirebase(appProvider.get());
    // A null result throws here instead of being returned.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SellavoFirebase> create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideSellavoFirebaseFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideSellavoFirebase(Application)}. */
  public static SellavoFirebase proxyProvideSellavoFirebase(AppModule instance, Application app) {
    // No null check on this direct path.
    return instance.provideSellavoFirebase(app);
  }
}
