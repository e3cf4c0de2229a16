/*
 * Fills the eight @Inject fields of FlightLogsHistoryFragment from javax.inject providers. An
 * instance is built through create with one provider per field. injectMembers then pulls a value
 * from each provider and writes it straight into the fragment, which works because the fields are
 * package-private in the same package. Each static inject method sets a single field for callers
 * that hold only that one provider. Injection must happen before the fragment's onCreateView,
 * where those fields feed the presenter.
 */
package io.sellavo.dashboard.content.history.view.flight;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class FlightLogsHistoryFragment_MembersInjector
        implements MembersInjector<FlightLogsHistoryFragment> {
  /**
   * Each provider is held rather than its value, so every injection asks the provider again;
   * whether that yields a new or a shared object depends on how the provider was bound.
   */
  private final Provider<SharedPreferences> spProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<FlightRepository> mFlightRepositoryProvider;

  private final Provider<DroneApiService> mDroneApiServiceProvider;

  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<StatisticsRepository> mStatisticsRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is obtained until injectMembers or a
   * static inject method runs.
   */
  public FlightLogsHistoryFragment_MembersInjector(
      Provider<SharedPreferences> spProvider,
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<DroneApiService> mDroneApiServiceProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    this.spProvider = spProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mFlightRepositoryProvider = mFlightRepositoryProvider;
    this.mDroneApiServiceProvider = mDroneApiServiceProvider;
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    this.mStatisticsRepositoryProvider = mStatisticsRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor; its return type is the MembersInjector
   * interface, so callers do not depend on this class.
   */
  public static MembersInjector<FlightLogsHistoryFragment> create(
      Provider<SharedPreferences> spProvider,
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<DroneApiService> mDroneApiServiceProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    return new FlightLogsHistoryFragment_MembersInjector(
        spProvider,
        mDroneRepositoryProvider,
        mUserRepositoryProvider,
        mFlightRepositoryProvider,
        mDroneApiServiceProvider,
        mBatteryRepositoryProvider,
        mLocationRepositoryProvider,
        mStatisticsRepositoryProvider);
  }

  @Override
  public void injectMembers(FlightLogsHistoryFragment instance) {
    // A null fragment fails at once with a clear message instead of a bare NullPointerException on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order with one provider call each; if a provider throws,
    // the fields after it stay unset while the earlier ones keep their values.
    instance.sp = spProvider.get();
    instance.mDroneRepository = mDroneRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mFlightRepository = mFlightRepositoryProvider.get();
    instance.mDroneApiService = mDroneApiServiceProvider.get();
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
    instance.mLocationRepository = mLocationRepositoryProvider.get();
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
  }

  /**
   * Each static inject method sets exactly one field and calls its provider once; unlike
   * injectMembers it has no null check, so a null instance fails on the field write.
   */
  public static void injectSp(
      FlightLogsHistoryFragment instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectMDroneRepository(
      FlightLogsHistoryFragment instance, Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      FlightLogsHistoryFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMFlightRepository(
      FlightLogsHistoryFragment instance, Provider<FlightRepository> mFlightRepositoryProvider) {
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }

  public static void injectMDroneApiService(
      FlightLogsHistoryFragment instance, Provider<DroneApiService> mDroneApiServiceProvider) {
    instance.mDroneApiService = mDroneApiServiceProvider.get();
  }

  public static void injectMBatteryRepository(
      FlightLogsHistoryFragment instance, Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  public static void injectMLocationRepository(
      FlightLogsHistoryFragment instance,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  public static void injectMStatisticsRepository(
      FlightLogsHistoryFragment instance,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
  }
}
