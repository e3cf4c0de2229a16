/*
 * Dagger member injection for MapSettingsDialogFragment. It holds one Provider per injected field,
 * and injectMembers pulls a value from each and writes it straight into the fragment's fields. The
 * two static helpers each set a single field, so a caller can inject the fields separately.
 */
package io.sellavo.ui.mapbox.mapsettings.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.sellavo.repository.AtlasRepository;

import javax.inject.Provider;

public final class MapSettingsDialogFragment_MembersInjector
    implements MembersInjector<MapSettingsDialogFragment> {
  /**
   * Supplies the fragment's viewModelFactory field; get() is called once per injectMembers run.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AtlasRepository> atlasRepositoryProvider;

  public MapSettingsDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AtlasRepository> atlasRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.atlasRepositoryProvider = atlasRepositoryProvider;
  }

  public static MembersInjector<MapSettingsDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AtlasRepository> atlasRepositoryProvider) {
    return new MapSettingsDialogFragment_MembersInjector(
        viewModelFactoryProvider, atlasRepositoryProvider);
  }

  @Override
  public void injectMembers(MapSettingsDialogFragment instance) {
    // Rejects a null target before either Provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.atlasRepository = atlasRepositoryProvider.get();
  }

  /**
   * Sets only viewModelFactory and does no null check, so a null instance fails at the field
   * write.
   */
  public static void injectViewModelFactory(
      MapSettingsDialogFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectAtlasRepository(
      MapSettingsDialogFragment instance, Provider<AtlasRepository> atlasRepositoryProvider) {
    instance.atlasRepository = atlasRepositoryProvider.get();
  }
}
