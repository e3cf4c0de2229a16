/*
 * Fills the injected fields of a DashboardFragment from six providers: the user repository, shared
 * preferences, weather and widget helpers, a ViewModel factory and the Firebase wrapper. The
 * constructor, or create(), captures the providers once. injectMembers() then calls get() on each
 * provider and writes the result straight into the fragment's fields, so those fields cannot be
 * private. The static inject methods each set a single field from a given provider. Whether get()
 * returns a shared object or a new one depends on how each provider was bound.
 */
package io.sellavo.ui.home.dashboard;

import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;
import io.sellavo.utils.DashWidgetUtils;
import io.sellavo.utils.WeatherUtils;
import io.sellavo.utils.firebase.SellavoFirebase;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<WeatherUtils> weatherUtilsProvider;

  private final Provider<DashWidgetUtils> dashWidgetUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SellavoFirebase> sellavoFirebaseProvider;

  public DashboardFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> spProvider, Provider<WeatherUtils> weatherUtilsProvider,
      Provider<DashWidgetUtils> dashWidgetUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.spProvider = spProvider;
    this.weatherUtilsProvider = weatherUtilsProvider;
    this.dashWidgetUtilsProvider = dashWidgetUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sellavoFirebaseProvider = sellavoFirebaseProvider;
  }

  /**
   * Works the same as the constructor, but hands the injector back typed as a MembersInjector.
   */
  public static MembersInjector<DashboardFragment> create(
      Provider<UserRepository> userRepositoryProvider, Provider<SharedPreferences> spProvider, Provider<WeatherUtils> weatherUtilsProvider, Provider<DashWidgetUtils> dashWidgetUtilsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SellavoFirebase> sellavoFirebaseProvider) {
    return new DashboardFragment_MembersInjector(userRepositoryProvider, spProvider, weatherUtilsProvider, dashWidgetUtilsProvider, viewModelFactoryProvider, sellavoFirebaseProvider);
  }

  /**
   * A null fragment is rejected with a NullPointerException before any provider is called. Each
   * call asks every provider again, so injecting the same fragment twice replaces all six fields
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so if a provider throws, the earlier fields are
    // already assigned and the later ones keep their old values.
    instance.userRepository = userRepositoryProvider.get();
    instance.sp = spProvider.get();
    instance.weatherUtils = weatherUtilsProvider.get();
    instance.dashWidgetUtils = dashWidgetUtilsProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
  }

  /**
   * Sets only userRepository and leaves the other five fields untouched.
   */
  public static void injectUserRepository(DashboardFragment instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(DashboardFragment instance,
      Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectWeatherUtils(DashboardFragment instance,
      Provider<WeatherUtils> weatherUtilsProvider) {
    instance.weatherUtils = weatherUtilsProvider.get();
  }

  public static void injectDashWidgetUtils(DashboardFragment instance,
      Provider<DashWidgetUtils> dashWidgetUtilsProvider) {
    instance.dashWidgetUtils = dashWidgetUtilsProvider.get();
  }

  public static void injectViewModelFactory(DashboardFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSellavoFirebase(DashboardFragment instance,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
  }
}
