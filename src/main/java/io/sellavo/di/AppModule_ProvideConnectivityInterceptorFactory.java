/*
 * Supplies ConnectivityInterceptor: get() resolves the Application from appProvider and passes it
 * to AppModule.provideConnectivityInterceptor. No instance is held here, so each get() builds a
 * new interceptor unless a scoped wrapper caches it.
 */
package io.sellavo.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.ConnectivityInterceptor;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityInterceptorFactory implements Factory<ConnectivityInterceptor> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideConnectivityInterceptorFactory(AppModule module, Provider<Application> appProvider) {  
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityInterceptor get() {  
    // Because the @Provides method is non-@Nullable, a null interceptor raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConnectivityInterceptor(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityInterceptor> create(AppModule module, Provider<Application> appProvider) {  
    // The factory needs both the module, which owns the provider method, and the Application
    // provider it reads on each get().
    return new AppModule_ProvideConnectivityInterceptorFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideConnectivityInterceptor(Application)}. */
  public static ConnectivityInterceptor proxyProvideConnectivityInterceptor(AppModule instance, Application app) {  
    // Bypasses the provider and the null check, using an Application the caller already has.
    return instance.provideConnectivityInterceptor(app);
  }
}
