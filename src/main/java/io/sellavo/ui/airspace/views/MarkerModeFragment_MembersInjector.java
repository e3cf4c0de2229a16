/*
 * Fills the two injected fields of MarkerModeFragment, the view model factory and the weather
 * helper, from providers held since construction. The fields are package-private, so code in this
 * package can assign them directly.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.sellavo.utils.WeatherUtils;

import javax.inject.Provider;

public final class MarkerModeFragment_MembersInjector implements MembersInjector<MarkerModeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<WeatherUtils> weatherUtilsProvider;

  public MarkerModeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WeatherUtils> weatherUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.weatherUtilsProvider = weatherUtilsProvider;
  }

  public static MembersInjector<MarkerModeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WeatherUtils> weatherUtilsProvider) {
    return new MarkerModeFragment_MembersInjector(viewModelFactoryProvider, weatherUtilsProvider);
  }

  /**
   * Each provider's get is called once per injection. A null fragment fails with
   * NullPointerException before any field is touched.
   */
  @Override
  public void injectMembers(MarkerModeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.weatherUtils = weatherUtilsProvider.get();
  }

  /**
   * The static setters assign a single field from a provider passed in by the caller, for
   * injection one field at a time.
   */
  public static void injectViewModelFactory(
      MarkerModeFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectWeatherUtils(
      MarkerModeFragment instance, Provider<WeatherUtils> weatherUtilsProvider) {
    instance.weatherUtils = weatherUtilsProvider.get();
  }
}
