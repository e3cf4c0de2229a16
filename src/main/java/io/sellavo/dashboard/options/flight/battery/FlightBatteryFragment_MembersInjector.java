/*
 * Fills the two injected repository fields of a FlightBatteryFragment from Dagger providers.
 * injectMembers rejects a null fragment, then pulls one value from each provider per call. The
 * static inject methods each set a single field from a given provider. Whether get returns a new
 * or a shared instance depends on how the provider is bound.
 */
package io.sellavo.dashboard.options.flight.battery;

import dagger.MembersInjector;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class FlightBatteryFragment_MembersInjector implements MembersInjector<FlightBatteryFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  public FlightBatteryFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
  }

  /**
   * Using create is the same as calling the constructor. The providers are only stored, and
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FlightBatteryFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider) {
    return new FlightBatteryFragment_MembersInjector(
        mUserRepositoryProvider, mBatteryRepositoryProvider);
  }

  @Override
  public void injectMembers(FlightBatteryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private in the fragment.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      FlightBatteryFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMBatteryRepository(
      FlightBatteryFragment instance, Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }
}
