/*
 * Creates WeatherViewModel instances for injection. get() builds a new view model from the
 * repository provider's current value, then runs the members injector over it and returns that
 * same instance.
 */
package io.sellavo.ui.home.dashboard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.WeatherRepository;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final MembersInjector<WeatherViewModel> weatherViewModelMembersInjector;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public WeatherViewModel_Factory(
      MembersInjector<WeatherViewModel> weatherViewModelMembersInjector,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherViewModelMembersInjector = weatherViewModelMembersInjector;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public WeatherViewModel get() {
    return MembersInjectors.injectMembers(
        weatherViewModelMembersInjector,
        new WeatherViewModel(weatherRepositoryProvider.get()));
  }

  /**
   * Works the same as the constructor; each get() on the returned factory creates a new
   * WeatherViewModel rather than reusing one.
   */
  public static Factory<WeatherViewModel> create(
      MembersInjector<WeatherViewModel> weatherViewModelMembersInjector,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new WeatherViewModel_Factory(
        weatherViewModelMembersInjector, weatherRepositoryProvider);
  }
}
