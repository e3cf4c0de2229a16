/*
 * Fills an edit-flight activity's injected fields from dagger providers. injectMembers first hands
 * the base activity's fields to BaseActivity_MembersInjector, then assigns this class's six
 * repository and service fields directly. Each static helper sets one field. Direct assignment
 * works because the fields are package-private and this class shares their package.
 */
package io.sellavo.dashboard.content.history.edit.flight;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditFlightActivity_MembersInjector implements MembersInjector<EditFlightActivity> {
  /**
   * Provider for the base activity's fragment injector; injectMembers passes it on to the base
   * class injector instead of assigning it here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<FlightRepository> mFlightRepositoryProvider;

  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  private final Provider<DroneApiService> mDroneApiServiceProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  /**
   * Keeps the seven providers; no object is fetched until injection runs.
   */
  public EditFlightActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<DroneApiService> mDroneApiServiceProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    // Providers are stored as given without null checks, so a null provider only fails when get()
    // is called on it.
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mFlightRepositoryProvider = mFlightRepositoryProvider;
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
    this.mDroneApiServiceProvider = mDroneApiServiceProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
  }

  /**
   * Factory that calls the constructor with the same providers in the same order.
   */
  public static MembersInjector<EditFlightActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<DroneApiService> mDroneApiServiceProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    return new EditFlightActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        mUserRepositoryProvider,
        mFlightRepositoryProvider,
        mBatteryRepositoryProvider,
        mDroneApiServiceProvider,
        mLocationRepositoryProvider,
        mDroneRepositoryProvider);
  }

  @Override
  public void injectMembers(EditFlightActivity instance) {
    // Fails at once on a null target, before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set first, so they are in place before this class's own fields.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    // The user repository provider is used twice: once here for the base class and again on the
    // next line for this class's own field. Whether both fields get the same object depends on the
    // provider.
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mFlightRepository = mFlightRepositoryProvider.get();
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
    instance.mDroneApiService = mDroneApiServiceProvider.get();
    instance.mLocationRepository = mLocationRepositoryProvider.get();
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  /**
   * Each static helper sets one field from its provider and leaves the other fields untouched.
   */
  public static void injectMUserRepository(
      EditFlightActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMFlightRepository(
      EditFlightActivity instance, Provider<FlightRepository> mFlightRepositoryProvider) {
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }

  public static void injectMBatteryRepository(
      EditFlightActivity instance, Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  public static void injectMDroneApiService(
      EditFlightActivity instance, Provider<DroneApiService> mDroneApiServiceProvider) {
    instance.mDroneApiService = mDroneApiServiceProvider.get();
  }

  public static void injectMLocationRepository(
      EditFlightActivity instance, Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  public static void injectMDroneRepository(
      EditFlightActivity instance, Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }
}
