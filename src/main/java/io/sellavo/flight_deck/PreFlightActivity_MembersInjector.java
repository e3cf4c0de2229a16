/*
 * Fills the injected fields of a PreFlightActivity from eight providers. A component builds the
 * injector through create or the constructor, which only store the providers. It later calls
 * injectMembers with a live activity. Each field is then assigned from its provider at that
 * moment, not at construction. Inherited members are set first through
 * BaseActivity_MembersInjector, then this activity's own fields. The static inject methods each
 * set one field from a given provider, for callers that inject fields individually.
 */
package io.sellavo.flight_deck;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.firebase.SellavoFirebase;

import javax.inject.Provider;

public final class PreFlightActivity_MembersInjector
    implements MembersInjector<PreFlightActivity> {
  /**
   * Kept as a provider and handed on unresolved to the base-class injector rather than read here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  /**
   * Used twice in injectMembers: handed to the base-class injector and also read directly for this
   * class's own field.
   */
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  private final Provider<SellavoFirebase> sellavoFirebaseProvider;

  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  private final Provider<FlightRepository> mFlightRepositoryProvider;

  private final Provider<KpForecastRepository> mKpForecastRepositoryProvider;

  private final Provider<StatisticsRepository> mStatisticsRepositoryProvider;

  /**
   * Stores the providers without checking them; a null provider for a field set directly below
   * fails only when injectMembers calls get() on it.
   */
  public PreFlightActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
              dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
    this.sellavoFirebaseProvider = sellavoFirebaseProvider;
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
    this.mFlightRepositoryProvider = mFlightRepositoryProvider;
    this.mKpForecastRepositoryProvider = mKpForecastRepositoryProvider;
    this.mStatisticsRepositoryProvider = mStatisticsRepositoryProvider;
  }

  /**
   * Same as the constructor; each call returns a new injector holding the given providers.
   */
  public static MembersInjector<PreFlightActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    return new PreFlightActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        mUserRepositoryProvider,
        mDroneRepositoryProvider,
        sellavoFirebaseProvider,
        mBatteryRepositoryProvider,
        mFlightRepositoryProvider,
        mKpForecastRepositoryProvider,
        mStatisticsRepositoryProvider);
  }

  @Override
  public void injectMembers(PreFlightActivity instance) {
    // Rejects a null activity before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go first, through the base class's own injector, before this class's
    // fields below.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mDroneRepository = mDroneRepositoryProvider.get();
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
    // This is the second read of the user provider in one call; an unscoped provider can return a
    // different object here than the one handed to the base-class injector above.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mFlightRepository = mFlightRepositoryProvider.get();
    instance.mKpForecastRepository = mKpForecastRepositoryProvider.get();
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
  }

  /**
   * Each static helper below calls get() once and writes the single matching field, without
   * checking the instance for null.
   */
  public static void injectMDroneRepository(
      PreFlightActivity instance, Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  public static void injectSellavoFirebase(
      PreFlightActivity instance, Provider<SellavoFirebase> sellavoFirebaseProvider) {
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
  }

  public static void injectMBatteryRepository(
      PreFlightActivity instance, Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      PreFlightActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMFlightRepository(
      PreFlightActivity instance, Provider<FlightRepository> mFlightRepositoryProvider) {
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }

  public static void injectMKpForecastRepository(
      PreFlightActivity instance, Provider<KpForecastRepository> mKpForecastRepositoryProvider) {
    instance.mKpForecastRepository = mKpForecastRepositoryProvider.get();
  }

  public static void injectMStatisticsRepository(
      PreFlightActivity instance, Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
  }
}
