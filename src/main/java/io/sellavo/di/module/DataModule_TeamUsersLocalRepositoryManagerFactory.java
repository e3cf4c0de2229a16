/*
 * Builds a TeamUsersLocalRepositoryManager by passing two TeamUsersLocalRepository instances, the
 * prefs one and the in-memory one, to the module's teamUsersLocalRepositoryManager method on each
 * get() call.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.team.local.TeamUsersLocalRepository;
import io.sellavo.data.legacy.team.local.TeamUsersLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_TeamUsersLocalRepositoryManagerFactory
    implements Factory<TeamUsersLocalRepositoryManager> {
  private final DataModule module;

  private final Provider<TeamUsersLocalRepository> teamUsersPrefsLocalRepositoryProvider;

  private final Provider<TeamUsersLocalRepository> teamUsersInMemoryLocalRepositoryProvider;

  /**
   * Both providers have the same type, TeamUsersLocalRepository, so the compiler cannot catch them
   * being swapped. The constructor and create must receive the prefs provider first and the
   * in-memory provider second, matching the order in which get() passes them to the module.
   */
  public DataModule_TeamUsersLocalRepositoryManagerFactory(
      DataModule module,
      Provider<TeamUsersLocalRepository> teamUsersPrefsLocalRepositoryProvider,
      Provider<TeamUsersLocalRepository> teamUsersInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.teamUsersPrefsLocalRepositoryProvider = teamUsersPrefsLocalRepositoryProvider;
    this.teamUsersInMemoryLocalRepositoryProvider = teamUsersInMemoryLocalRepositoryProvider;
  }

  @Override
  public TeamUsersLocalRepositoryManager get() {
    // The prefs provider is asked before the in-memory one, and a null manager fails with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.teamUsersLocalRepositoryManager(
            teamUsersPrefsLocalRepositoryProvider.get(),
            teamUsersInMemoryLocalRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamUsersLocalRepositoryManager> create(
      DataModule module,
      Provider<TeamUsersLocalRepository> teamUsersPrefsLocalRepositoryProvider,
      Provider<TeamUsersLocalRepository> teamUsersInMemoryLocalRepositoryProvider) {
    return new DataModule_TeamUsersLocalRepositoryManagerFactory(module, teamUsersPrefsLocalRepositoryProvider, teamUsersInMemoryLocalRepositoryProvider);
  }
}
