/*
 * Fills the four injected repository fields of a history fragment from dagger providers.
 * injectMembers sets all four at once, while each static helper sets a single field. Both write
 * the package-private fields directly, which works because this class shares the fragment's
 * package. Injection has to finish before the fragment's view is created, since onCreateView hands
 * these repositories to its presenter.
 */
package io.sellavo.dashboard.content.history;

import dagger.MembersInjector;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<StatisticsRepository> mStatisticsRepositoryProvider;

  private final Provider<FlightRepository> mFlightRepositoryProvider;

  private final Provider<ChecklistRepository> mChecklistRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers or a static helper runs.
   */
  public HistoryFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mStatisticsRepositoryProvider = mStatisticsRepositoryProvider;
    this.mFlightRepositoryProvider = mFlightRepositoryProvider;
    this.mChecklistRepositoryProvider = mChecklistRepositoryProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    return new HistoryFragment_MembersInjector(
        mUserRepositoryProvider,
        mStatisticsRepositoryProvider,
        mFlightRepositoryProvider,
        mChecklistRepositoryProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A null target fails at once with a NullPointerException instead of writing fields on
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each provider every time injectMembers runs; whether repeated injections
    // share the same objects depends on the provider.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
    instance.mFlightRepository = mFlightRepositoryProvider.get();
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }

  /**
   * Sets just this one field and leaves the other repositories as they are.
   */
  public static void injectMUserRepository(
      HistoryFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMStatisticsRepository(
      HistoryFragment instance, Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
  }

  public static void injectMFlightRepository(
      HistoryFragment instance, Provider<FlightRepository> mFlightRepositoryProvider) {
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }

  public static void injectMChecklistRepository(
      HistoryFragment instance, Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }
}
