/*
 * Supplies the MissionLocalRepository built by DataModule.missionPrefsLocalRepository. Each get
 * first resolves a PreferenceWrapper, then passes it to the module method and rejects a null
 * result.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.mission.local.MissionLocalRepository;

import javax.inject.Provider;

public final class DataModule_MissionPrefsLocalRepositoryFactory implements Factory<MissionLocalRepository> {
  private final DataModule module;

  /**
   * Queried on every get; whether the same wrapper comes back depends on how this provider is
   * bound.
   */
  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_MissionPrefsLocalRepositoryFactory(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public MissionLocalRepository get() {
    // The wrapper is fetched before the module method runs, so a failing provider stops creation
    // early.
    return Preconditions.checkNotNull(
        module.missionPrefsLocalRepository(preferenceWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MissionLocalRepository> create(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_MissionPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
