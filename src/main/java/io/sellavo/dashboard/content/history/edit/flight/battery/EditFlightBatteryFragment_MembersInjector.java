/*
 * Fills the fragment's two @Inject repository fields from Dagger providers. injectMembers calls
 * get() on each provider once per call and assigns the results. The static helpers each set a
 * single field.
 */
package io.sellavo.dashboard.content.history.edit.flight.battery;

import dagger.MembersInjector;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditFlightBatteryFragment_MembersInjector implements MembersInjector<EditFlightBatteryFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  public EditFlightBatteryFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider, Provider<BatteryRepository> mBatteryRepositoryProvider) {  
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
  }

  @Override
  public void injectMembers(EditFlightBatteryFragment instance) {  
    // A null instance fails with a clear message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which works because the fields are package-private and this
    // class shares the fragment's package.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<EditFlightBatteryFragment> create(Provider<UserRepository> mUserRepositoryProvider, Provider<BatteryRepository> mBatteryRepositoryProvider) {
      return new EditFlightBatteryFragment_MembersInjector(mUserRepositoryProvider, mBatteryRepositoryProvider);
  }

  public static void injectMUserRepository(EditFlightBatteryFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMBatteryRepository(EditFlightBatteryFragment instance, Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }
}
