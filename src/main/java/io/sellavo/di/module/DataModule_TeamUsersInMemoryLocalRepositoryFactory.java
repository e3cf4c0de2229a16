/*
 * Supplies the in-memory TeamUsersLocalRepository from the module's
 * teamUsersInMemoryLocalRepository method, which takes no dependencies, and rejects a null result
 * with a NullPointerException; nothing is cached here, so each get() calls the module method
 * again.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.team.local.TeamUsersLocalRepository;

public final class DataModule_TeamUsersInMemoryLocalRepositoryFactory
    implements Factory<TeamUsersLocalRepository> {
  private final DataModule module;

  public DataModule_TeamUsersInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public TeamUsersLocalRepository get() {
    return Preconditions.checkNotNull(
        module.teamUsersInMemoryLocalRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamUsersLocalRepository> create(DataModule module) {
    return new DataModule_TeamUsersInMemoryLocalRepositoryFactory(module);
  }
}
