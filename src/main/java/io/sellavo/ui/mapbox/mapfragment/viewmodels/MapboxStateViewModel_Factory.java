/*
 * Creates MapboxStateViewModel instances for Dagger. get() takes a UserRepository and an
 * AtlasRepository from their providers, constructs the view model with them and then runs member
 * injection on it. create() wraps the three arguments in a new factory. Because the view model
 * reads the session's account id in its constructor, each get() call needs a session at that
 * moment.
 */
package io.sellavo.ui.mapbox.mapfragment.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.AtlasRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class MapboxStateViewModel_Factory implements Factory<MapboxStateViewModel> {
  private final MembersInjector<MapboxStateViewModel> mapboxStateViewModelMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AtlasRepository> atlasRepositoryProvider;

  public MapboxStateViewModel_Factory(
      MembersInjector<MapboxStateViewModel> mapboxStateViewModelMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AtlasRepository> atlasRepositoryProvider) {
    this.mapboxStateViewModelMembersInjector = mapboxStateViewModelMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.atlasRepositoryProvider = atlasRepositoryProvider;
  }

  @Override
  public MapboxStateViewModel get() {
    // Each call builds a new view model; this factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        mapboxStateViewModelMembersInjector,
        new MapboxStateViewModel(
            userRepositoryProvider.get(), atlasRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, returned as the Factory interface type.
   */
  public static Factory<MapboxStateViewModel> create(
      MembersInjector<MapboxStateViewModel> mapboxStateViewModelMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AtlasRepository> atlasRepositoryProvider) {
    return new MapboxStateViewModel_Factory(
        mapboxStateViewModelMembersInjector, userRepositoryProvider, atlasRepositoryProvider);
  }
}
