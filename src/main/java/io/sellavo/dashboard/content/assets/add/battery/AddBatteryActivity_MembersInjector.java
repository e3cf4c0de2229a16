/*
 * Fills the injected fields of AddBatteryActivity from three Providers. injectMembers first sets
 * the base activity's fields through BaseActivity's injector, then this class's own battery and
 * user repository fields. The static inject methods set one field each on their own.
 */
package io.sellavo.dashboard.content.assets.add.battery;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class AddBatteryActivity_MembersInjector
    implements MembersInjector<AddBatteryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  public AddBatteryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
  }

  public static MembersInjector<AddBatteryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider) {
    return new AddBatteryActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mBatteryRepositoryProvider);
  }

  @Override
  public void injectMembers(AddBatteryActivity instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass fields below.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
    // Each field gets its own get() call, so the UserRepository provider is asked twice. Whether
    // the base field and this one hold the same object depends on that provider's scope.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMBatteryRepository(AddBatteryActivity instance,
      Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  public static void injectMUserRepository(AddBatteryActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
