/*
 * Supplies an OkHttp Interceptor by forwarding each get() to the module's logging-interceptor
 * provide method. The result is checked for null, and this class holds no cached instance.
 */
package io.sellavo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class AppModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final AppModule module;

  public AppModule_ProvideLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Every call reaches the module again, so any single shared interceptor must come from scoping
    // in the component.
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(AppModule module) {
    return new AppModule_ProvideLoggingInterceptorFactory(module);
  }

  /** Proxies {@link AppModule#provideLoggingInterceptor()}. */
  public static Interceptor proxyProvideLoggingInterceptor(AppModule instance) {
    return instance.provideLoggingInterceptor();
  }
}
