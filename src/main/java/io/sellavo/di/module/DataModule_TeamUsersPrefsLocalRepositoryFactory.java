/*
 * Supplies the preferences-based TeamUsersLocalRepository by fetching a PreferenceWrapper from its
 * provider and handing it to the module's teamUsersPrefsLocalRepository method.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.team.local.TeamUsersLocalRepository;

import javax.inject.Provider;

public final class DataModule_TeamUsersPrefsLocalRepositoryFactory
    implements Factory<TeamUsersLocalRepository> {
  private final DataModule module;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public DataModule_TeamUsersPrefsLocalRepositoryFactory(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public TeamUsersLocalRepository get() {
    // The wrapper is fetched anew on each get() call. Because the factory stores no result, each
    // call also runs the module method again, and a null return throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.teamUsersPrefsLocalRepository(preferenceWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamUsersLocalRepository> create(
      DataModule module, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new DataModule_TeamUsersPrefsLocalRepositoryFactory(module, preferenceWrapperProvider);
  }
}
