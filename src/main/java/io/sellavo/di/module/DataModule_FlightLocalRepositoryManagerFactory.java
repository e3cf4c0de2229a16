/*
 * Builds a FlightLocalRepositoryManager from a prefs FlightLocalRepository and an in-memory one,
 * taking each from its own Provider on every get call. The two providers share one type, so only
 * their order in the constructor and in create keeps them apart. A null manager from the module is
 * rejected.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.data.legacy.flight.local.FlightLocalRepository;
import io.sellavo.data.legacy.flight.local.FlightLocalRepositoryManager;

import javax.inject.Provider;

public final class DataModule_FlightLocalRepositoryManagerFactory implements Factory<FlightLocalRepositoryManager> {
  private final DataModule module;

  /**
   * Its instance is passed first to flightLocalRepositoryManager.
   */
  private final Provider<FlightLocalRepository> flightPrefsLocalRepositoryProvider;

  private final Provider<FlightLocalRepository> flightInMemoryLocalRepositoryProvider;

  public DataModule_FlightLocalRepositoryManagerFactory(DataModule module, Provider<FlightLocalRepository> flightPrefsLocalRepositoryProvider, Provider<FlightLocalRepository> flightInMemoryLocalRepositoryProvider) {
    this.module = module;
    this.flightPrefsLocalRepositoryProvider = flightPrefsLocalRepositoryProvider;
    this.flightInMemoryLocalRepositoryProvider = flightInMemoryLocalRepositoryProvider;
  }

  @Override
  public FlightLocalRepositoryManager get() {
    // Arguments are evaluated left to right, so the prefs repository is fetched first; swapping
    // the same-typed providers would compile while exchanging their roles.
    return Preconditions.checkNotNull(module.flightLocalRepositoryManager(flightPrefsLocalRepositoryProvider.get(), flightInMemoryLocalRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlightLocalRepositoryManager> create(DataModule module, Provider<FlightLocalRepository> flightPrefsLocalRepositoryProvider, Provider<FlightLocalRepository> flightInMemoryLocalRepositoryProvider) {
    return new DataModule_FlightLocalRepositoryManagerFactory(module, flightPrefsLocalRepositoryProvider, flightInMemoryLocalRepositoryProvider);
  }
}
