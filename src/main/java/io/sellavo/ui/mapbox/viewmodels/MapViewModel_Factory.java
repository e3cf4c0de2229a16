/*
 * Dagger factory that builds a new MapViewModel on every get() call, runs the given members
 * injector on it and returns that same instance; create only wraps the injector.
 */
package io.sellavo.ui.mapbox.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final MembersInjector<MapViewModel> mapViewModelMembersInjector;

  public MapViewModel_Factory(MembersInjector<MapViewModel> mapViewModelMembersInjector) {
    this.mapViewModelMembersInjector = mapViewModelMembersInjector;
  }

  @Override
  public MapViewModel get() {
    // The instance is constructed directly, so the constructor's LiveData seeding happens before
    // any member injection.
    return MembersInjectors.injectMembers(mapViewModelMembersInjector, new MapViewModel());
  }

  public static Factory<MapViewModel> create(
      MembersInjector<MapViewModel> mapViewModelMembersInjector) {
    return new MapViewModel_Factory(mapViewModelMembersInjector);
  }
}
