/*
 * Fills the dependency fields of a CompleteWidgetActivity from nine javax.inject providers. The
 * constructor, or create, stores the providers. injectMembers then rejects a null activity, passes
 * the first two providers with the instance to BaseActivity_MembersInjector, and assigns each of
 * the activity's own fields from its provider's get(). Each static inject method sets one field,
 * for callers that need a single value. Fields are written directly, so they must stay visible
 * within this package.
 */
package io.sellavo.flight_deck;

import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.firebase.SellavoFirebase;

import javax.inject.Provider;

public final class CompleteWidgetActivity_MembersInjector
    implements MembersInjector<CompleteWidgetActivity> {
  /**
   * Only providers are held, never resolved values; each injection calls get() afresh, so whether
   * two activities share an object depends on how each provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<FlightRepository> mFlightRepositoryProvider;
  private final Provider<KpForecastRepository> mKpForecastRepositoryProvider;
  private final Provider<StatisticsRepository> mStatisticsRepositoryProvider;
  private final Provider<DroneRepository> droneRepositoryProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<SellavoFirebase> sellavoFirebaseProvider;

  /**
   * Arguments are stored in the order received, and create forwards them in the same order, so a
   * change to the parameter list must be made in both places.
   */
  public CompleteWidgetActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider,
      Provider<DroneRepository> droneRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mFlightRepositoryProvider = mFlightRepositoryProvider;
    this.mKpForecastRepositoryProvider = mKpForecastRepositoryProvider;
    this.mStatisticsRepositoryProvider = mStatisticsRepositoryProvider;
    this.droneRepositoryProvider = droneRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sellavoFirebaseProvider = sellavoFirebaseProvider;
  }

  /**
   * Static factory that returns the injector typed only as the dagger MembersInjector interface.
   */
  public static MembersInjector<CompleteWidgetActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider,
      Provider<DroneRepository> droneRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    return new CompleteWidgetActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        mUserRepositoryProvider,
        mFlightRepositoryProvider,
        mKpForecastRepositoryProvider,
        mStatisticsRepositoryProvider,
        droneRepositoryProvider,
        sharedPreferencesProvider,
        viewModelFactoryProvider,
        sellavoFirebaseProvider);
  }

  @Override
  public void injectMembers(CompleteWidgetActivity instance) {
    // The null check comes first, so no provider is asked for a value when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are handed to the base class's injector along with the same providers
    // this class holds.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance,
        dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(
        instance,
        mUserRepositoryProvider);
    // Fields are assigned one by one in this order; if a provider's get() throws, the fields after
    // it stay unset.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mFlightRepository = mFlightRepositoryProvider.get();
    instance.mKpForecastRepository = mKpForecastRepositoryProvider.get();
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
    instance.droneRepository = droneRepositoryProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
  }

  /**
   * There is no null check here; by Java's assignment rules the provider's get() runs first and
   * then a null instance throws NullPointerException on the field write.
   */
  public static void injectMUserRepository(
      CompleteWidgetActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMFlightRepository(
      CompleteWidgetActivity instance, Provider<FlightRepository> mFlightRepositoryProvider) {
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }

  public static void injectMKpForecastRepository(
      CompleteWidgetActivity instance,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider) {
    instance.mKpForecastRepository = mKpForecastRepositoryProvider.get();
  }

  public static void injectMStatisticsRepository(
      CompleteWidgetActivity instance,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
  }

  public static void injectDroneRepository(
      CompleteWidgetActivity instance, Provider<DroneRepository> droneRepositoryProvider) {
    instance.droneRepository = droneRepositoryProvider.get();
  }

  public static void injectSharedPreferences(
      CompleteWidgetActivity instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectViewModelFactory(
      CompleteWidgetActivity instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * injectMembers does not call these static setters; it assigns the same fields inline.
   */
  public static void injectSellavoFirebase(
      CompleteWidgetActivity instance, Provider<SellavoFirebase> sellavoFirebaseProvider) {
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
  }
}
