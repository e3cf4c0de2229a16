/*
 * Supplies a ChecklistLocalRepository by calling DataModule.checklistInMemoryLocalRepository on
 * every get call, with no caching here, and refuses to hand back null.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepository;

public final class DataModule_ChecklistInMemoryLocalRepositoryFactory implements Factory<ChecklistLocalRepository> {
  private final DataModule module;

  public DataModule_ChecklistInMemoryLocalRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ChecklistLocalRepository get() {
    // If the module method returns null, Preconditions throws NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(module.checklistInMemoryLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChecklistLocalRepository> create(DataModule module) {
    return new DataModule_ChecklistInMemoryLocalRepositoryFactory(module);
  }
}
