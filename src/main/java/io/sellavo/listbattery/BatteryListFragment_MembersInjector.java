/*
 * Puts a BatteryRepository from a Dagger Provider into a BatteryListFragment's repository field.
 * The constructor and create only store the provider. A repository is fetched from it each time
 * injectMembers or injectMBatteryRepository runs.
 */
package io.sellavo.listbattery;

import dagger.MembersInjector;

import io.sellavo.data.legacy.battery.BatteryRepository;

import javax.inject.Provider;

public final class BatteryListFragment_MembersInjector implements MembersInjector<BatteryListFragment> {
  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  public BatteryListFragment_MembersInjector(Provider<BatteryRepository> mBatteryRepositoryProvider) {
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
  }

  public static MembersInjector<BatteryListFragment> create(Provider<BatteryRepository> mBatteryRepositoryProvider) {
    return new BatteryListFragment_MembersInjector(mBatteryRepositoryProvider);
  }

  @Override
  public void injectMembers(BatteryListFragment instance) {
    // A null fragment fails at once with a clear message instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  /**
   * A static form that sets the same field from a provider the caller supplies, with no null check
   * on the fragment.
   */
  public static void injectMBatteryRepository(BatteryListFragment instance, Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }
}
