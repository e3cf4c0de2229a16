/*
 * Creates MapTilesetViewModel instances for Dagger. get() takes an AtlasRepository from its
 * provider, constructs the view model with it and then runs member injection on the new object.
 * create() wraps both arguments in a new factory.
 */
package io.sellavo.ui.mapbox.mapfragment.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.AtlasRepository;

import javax.inject.Provider;

public final class MapTilesetViewModel_Factory implements Factory<MapTilesetViewModel> {
  private final MembersInjector<MapTilesetViewModel> mapTilesetViewModelMembersInjector;

  private final Provider<AtlasRepository> atlasRepositoryProvider;

  public MapTilesetViewModel_Factory(
      MembersInjector<MapTilesetViewModel> mapTilesetViewModelMembersInjector,
      Provider<AtlasRepository> atlasRepositoryProvider) {
    this.mapTilesetViewModelMembersInjector = mapTilesetViewModelMembersInjector;
    this.atlasRepositoryProvider = atlasRepositoryProvider;
  }

  @Override
  public MapTilesetViewModel get() {
    // Members are injected only after the constructor returns, so the constructor, which already
    // starts the tile set fetch, cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        mapTilesetViewModelMembersInjector,
        new MapTilesetViewModel(atlasRepositoryProvider.get()));
  }

  public static Factory<MapTilesetViewModel> create(
      MembersInjector<MapTilesetViewModel> mapTilesetViewModelMembersInjector,
      Provider<AtlasRepository> atlasRepositoryProvider) {
    return new MapTilesetViewModel_Factory(
        mapTilesetViewModelMembersInjector, atlasRepositoryProvider);
  }
}
