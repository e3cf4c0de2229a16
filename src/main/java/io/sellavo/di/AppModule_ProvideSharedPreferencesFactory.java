/*
 * Supplies SharedPreferences derived from the Application. Each get() fetches the Application from
 * its provider, passes it to the module's provide method, and rejects a null result. The factory
 * holds only the module and the provider, never the preferences themselves.
 */
package io.sellavo.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Yields the Application that the module uses to obtain the preferences.
   */
  private final Provider<Application> appProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched on every call, so the module method runs again each time unless
    // the component scopes this binding.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideSharedPreferences(Application)}. */
  public static SharedPreferences proxyProvideSharedPreferences(AppModule instance, Application app) {
    // Skips the null check, so a null from the module reaches the caller.
    return instance.provideSharedPreferences(app);
  }
}
