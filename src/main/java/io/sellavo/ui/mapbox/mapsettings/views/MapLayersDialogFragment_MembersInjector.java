/*
 * Fills MapLayersDialogFragment's viewModelFactory field from a provider. injectMembers rejects a
 * null fragment and then assigns a value taken from the provider; the static
 * injectViewModelFactory makes the same assignment for a given instance and provider without the
 * null check.
 */
package io.sellavo.ui.mapbox.mapsettings.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapLayersDialogFragment_MembersInjector
    implements MembersInjector<MapLayersDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MapLayersDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MapLayersDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MapLayersDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapLayersDialogFragment instance) {
    // A null target throws at once with its own message, before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      MapLayersDialogFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
