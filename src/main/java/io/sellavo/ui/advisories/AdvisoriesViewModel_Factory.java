/*
 * Builds AdvisoriesViewModel instances for dependency injection. get() pulls a SharedPreferences
 * and an AirspaceRepository from their providers and passes them to the constructor. It then hands
 * the new object to the members injector, so field injection runs only after construction.
 * create() is a static shortcut that wraps the three collaborators in a new factory.
 */
package io.sellavo.ui.advisories;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.AirspaceRepository;

import javax.inject.Provider;

public final class AdvisoriesViewModel_Factory implements Factory<AdvisoriesViewModel> {
  private final MembersInjector<AdvisoriesViewModel> advisoriesViewModelMembersInjector;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<AirspaceRepository> airspaceRepositoryProvider;

  public AdvisoriesViewModel_Factory(
      MembersInjector<AdvisoriesViewModel> advisoriesViewModelMembersInjector,
      Provider<SharedPreferences> spProvider,
      Provider<AirspaceRepository> airspaceRepositoryProvider) {
    this.advisoriesViewModelMembersInjector = advisoriesViewModelMembersInjector;
    this.spProvider = spProvider;
    this.airspaceRepositoryProvider = airspaceRepositoryProvider;
  }

  @Override
  public AdvisoriesViewModel get() {
    // Both providers are asked again on every call, so each get() returns a fresh view model built
    // from whatever they supply at that moment.
    return MembersInjectors.injectMembers(
        advisoriesViewModelMembersInjector,
        new AdvisoriesViewModel(spProvider.get(), airspaceRepositoryProvider.get()));
  }

  public static Factory<AdvisoriesViewModel> create(
      MembersInjector<AdvisoriesViewModel> advisoriesViewModelMembersInjector,
      Provider<SharedPreferences> spProvider,
      Provider<AirspaceRepository> airspaceRepositoryProvider) {
    return new AdvisoriesViewModel_Factory(
        advisoriesViewModelMembersInjector, spProvider, airspaceRepositoryProvider);
  }
}
