/*
 * Builds a ChecklistLocalRepositoryManager from two ChecklistLocalRepository instances, one for
 * prefs and one for in-memory, and pulls each from its own Provider whenever get runs. Both
 * providers share one type, so nothing but their order in the constructor and in create tells them
 * apart. A null result from the module method is rejected.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepository;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_ChecklistLocalRepositoryManagerFactory implements Factory<ChecklistLocalRepositoryManager> {
  private final DataModule module;

  /**
   * Its instance is passed as the first argument to checklistLocalRepositoryManager.
   */
  private final Provider<ChecklistLocalRepository> checklistPrefsLocalRepositoryProvider;

  private final Provider<ChecklistLocalRepository> checklistInMemoryLocalRepositoryProvider;

  public DataModule_ChecklistLocalRepositoryManagerFactory(DataModule module, Provider<ChecklistLocalRepository> checklistPrefsLocalRepositoryProvider, Provider<ChecklistLocalRepository> checklistInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.checklistPrefsLocalRepositoryProvider = checklistPrefsLocalRepositoryProvider;
    this.checklistInMemoryLocalRepositoryProvider = checklistInMemoryLocalRepositoryProvider;
  }

  @Override
  public ChecklistLocalRepositoryManager get() {
    // Java evaluates arguments left to right, so the prefs repository is obtained before the
    // in-memory one; because the types match, swapping the providers would still compile but pass
    // each into the other's slot.
    return Preconditions.checkNotNull(module.checklistLocalRepositoryManager(checklistPrefsLocalRepositoryProvider.get(), checklistInMemoryLocalRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChecklistLocalRepositoryManager> create(DataModule module, Provider<ChecklistLocalRepository> checklistPrefsLocalRepositoryProvider, Provider<ChecklistLocalRepository> checklistInMemoryLocalRepositoryProvider) {
    return new DataModule_ChecklistLocalRepositoryManagerFactory(module, checklistPrefsLocalRepositoryProvider, checklistInMemoryLocalRepositoryProvider);
  }
}
