/*
 * Supplies the app's RequestInterceptor by forwarding get() to the module's provide method. A null
 * result is rejected, while the static proxy returns the module's value directly without that
 * check.
 */
package io.sellavo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.sellavo.api.RequestInterceptor;

public final class AppModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final AppModule module;

  public AppModule_ProvideRequestInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    // Runs the module method anew on each call, since this factory caches nothing. A null raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(AppModule module) {
    return new AppModule_ProvideRequestInterceptorFactory(module);
  }

  /** Proxies {@link AppModule#provideRequestInterceptor()}. */
  public static RequestInterceptor proxyProvideRequestInterceptor(AppModule instance) {
    return instance.provideRequestInterceptor();
  }
}
