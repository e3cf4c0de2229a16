/*
 * Dagger members injector for AirspaceActivity, built with three providers. injectMembers rejects
 * a null instance with NullPointerException, fills the inherited fragment injector through
 * BaseActivity_MembersInjector, then sets weatherUtils and viewModelFactory from a fresh provider
 * get. The static inject methods each set one field alone.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.ui.BaseActivity_MembersInjector;
import io.sellavo.utils.WeatherUtils;

import javax.inject.Provider;

public final class AirspaceActivity_MembersInjector implements MembersInjector<AirspaceActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<WeatherUtils> weatherUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AirspaceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<WeatherUtils> weatherUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.weatherUtilsProvider = weatherUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AirspaceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<WeatherUtils> weatherUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AirspaceActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, weatherUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AirspaceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, then this class's own fields.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    // Each provider is read once per injection, so whether instances are shared depends on the
    // provider's binding.
    instance.weatherUtils = weatherUtilsProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectWeatherUtils(
      AirspaceActivity instance, Provider<WeatherUtils> weatherUtilsProvider) {
    instance.weatherUtils = weatherUtilsProvider.get();
  }

  public static void injectViewModelFactory(
      AirspaceActivity instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
