/*
 * Supplies MapSettingsViewModel instances for dependency injection: each get() builds a new view
 * model with the no-argument constructor and runs the given members injector on it before
 * returning it.
 */
package io.sellavo.ui.mapbox.mapsettings.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapSettingsViewModel_Factory implements Factory<MapSettingsViewModel> {
  private final MembersInjector<MapSettingsViewModel> mapSettingsViewModelMembersInjector;

  public MapSettingsViewModel_Factory(
      MembersInjector<MapSettingsViewModel> mapSettingsViewModelMembersInjector) {
    this.mapSettingsViewModelMembersInjector = mapSettingsViewModelMembersInjector;
  }

  @Override
  public MapSettingsViewModel get() {
    return MembersInjectors.injectMembers(
        mapSettingsViewModelMembersInjector, new MapSettingsViewModel());
  }

  /**
   * Only wraps the injector; no view model is created until get() is called.
   */
  public static Factory<MapSettingsViewModel> create(
      MembersInjector<MapSettingsViewModel> mapSettingsViewModelMembersInjector) {
    return new MapSettingsViewModel_Factory(mapSettingsViewModelMembersInjector);
  }
}
