/*
 * Fills the injectable fields of LogFlightActivity from providers. injectMembers first hands the
 * dispatching injector and the user repository to the BaseActivity injector. It then assigns the
 * five fields the activity declares, calling each provider's get at that moment. Each static
 * inject method sets a single field, for callers that inject one member at a time. Injection has
 * to run before onCreate, which reads sharedPreferences in handleIntent and passes the
 * repositories to the presenter.
 */
package io.sellavo.dashboard.options.flight;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class LogFlightActivity_MembersInjector implements MembersInjector<LogFlightActivity> {
  /**
   * Providers are stored, not resolved, so no dependency is obtained until injectMembers or a
   * static inject method runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<FlightRepository> mFlightRepositoryProvider;

  private final Provider<KpForecastRepository> mKpForecastRepositoryProvider;

  private final Provider<StatisticsRepository> mStatisticsRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LogFlightActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mFlightRepositoryProvider = mFlightRepositoryProvider;
    this.mKpForecastRepositoryProvider = mKpForecastRepositoryProvider;
    this.mStatisticsRepositoryProvider = mStatisticsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Factory taking the providers in the same order as the constructor and returning a new
   * injector.
   */
  public static MembersInjector<LogFlightActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FlightRepository> mFlightRepositoryProvider,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LogFlightActivity_MembersInjector(dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mFlightRepositoryProvider, mKpForecastRepositoryProvider, mStatisticsRepositoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LogFlightActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then the fields this activity declares.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // The user repository provider is asked twice, once for the base injector and once for the
    // field declared here, so the two may hold distinct instances unless the provider is scoped.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mFlightRepository = mFlightRepositoryProvider.get();
    instance.mKpForecastRepository = mKpForecastRepositoryProvider.get();
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Each static helper resolves its provider once and writes only its own field.
   */
  public static void injectMUserRepository(LogFlightActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMFlightRepository(LogFlightActivity instance,
      Provider<FlightRepository> mFlightRepositoryProvider) {
    instance.mFlightRepository = mFlightRepositoryProvider.get();
  }

  public static void injectMKpForecastRepository(LogFlightActivity instance,
      Provider<KpForecastRepository> mKpForecastRepositoryProvider) {
    instance.mKpForecastRepository = mKpForecastRepositoryProvider.get();
  }

  public static void injectMStatisticsRepository(LogFlightActivity instance,
      Provider<StatisticsRepository> mStatisticsRepositoryProvider) {
    instance.mStatisticsRepository = mStatisticsRepositoryProvider.get();
  }

  public static void injectSharedPreferences(LogFlightActivity instance,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
