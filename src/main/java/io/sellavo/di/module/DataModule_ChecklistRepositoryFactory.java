/*
 * Assembles a ChecklistRepository from three inputs: SharedPreferences, a ChecklistApiService and
 * a ChecklistLocalRepositoryManager, each drawn from a Provider only when get runs. The manager
 * input has the type built by DataModule_ChecklistLocalRepositoryManagerFactory. One get here can
 * therefore set off that factory's prefs and in-memory lookups as well. Nothing is cached, and a
 * null result is rejected.
 */
package io.sellavo.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepositoryManager;
import io.sellavo.data.legacy.checklist.remote.ChecklistApiService;

import javax.inject.Provider;

public final class DataModule_ChecklistRepositoryFactory implements Factory<ChecklistRepository> {
  private final DataModule module;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<ChecklistApiService> checklistApiServiceProvider;

  private final Provider<ChecklistLocalRepositoryManager> checklistLocalRepositoryManagerProvider;

  public DataModule_ChecklistRepositoryFactory(DataModule module, Provider<SharedPreferences> spProvider, Provider<ChecklistApiService> checklistApiServiceProvider, Provider<ChecklistLocalRepositoryManager> checklistLocalRepositoryManagerProvider) {
    this.module = module;
    this.spProvider = spProvider;
    this.checklistApiServiceProvider = checklistApiServiceProvider;
    this.checklistLocalRepositoryManagerProvider = checklistLocalRepositoryManagerProvider;
  }

  @Override
  public ChecklistRepository get() {
    // Providers are called in argument order: SharedPreferences, then the API service, then the
    // local manager; an exception from any of them stops the call before checklistRepository runs.
    return Preconditions.checkNotNull(module.checklistRepository(spProvider.get(), checklistApiServiceProvider.get(), checklistLocalRepositoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same three providers in the same order as the constructor and returns the new
   * instance typed as Factory.
   */
  public static Factory<ChecklistRepository> create(DataModule module, Provider<SharedPreferences> spProvider, Provider<ChecklistApiService> checklistApiServiceProvider, Provider<ChecklistLocalRepositoryManager> checklistLocalRepositoryManagerProvider) {
    return new DataModule_ChecklistRepositoryFactory(module, spProvider, checklistApiServiceProvider, checklistLocalRepositoryManagerProvider);
  }
}
