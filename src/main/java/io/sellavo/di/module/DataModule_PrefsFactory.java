/*
 * Provides the PreferenceWrapper by resolving the Application from its provider on each get and
 * passing it to DataModule.prefs. A null result is rejected.
 */
package io.sellavo.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;

import javax.inject.Provider;

public final class DataModule_PrefsFactory implements Factory<PreferenceWrapper> {
  private final DataModule module;

  /**
   * The Application is looked up at get time, not when the factory is built.
   */
  private final Provider<Application> appProvider;

  public DataModule_PrefsFactory(DataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceWrapper get() {
    // A null wrapper from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.prefs(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceWrapper> create(DataModule module, Provider<Application> appProvider) {
    return new DataModule_PrefsFactory(module, appProvider);
  }
}
