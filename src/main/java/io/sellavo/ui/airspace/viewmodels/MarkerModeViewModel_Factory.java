/*
 * Creates MarkerModeViewModel for Dagger: each get() takes the Application from its provider,
 * constructs a new view model with it and runs the members injector on it before returning it.
 * create is a static shortcut for the constructor.
 */
package io.sellavo.ui.airspace.viewmodels;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MarkerModeViewModel_Factory implements Factory<MarkerModeViewModel> {
  private final MembersInjector<MarkerModeViewModel> markerModeViewModelMembersInjector;

  private final Provider<Application> applicationProvider;

  public MarkerModeViewModel_Factory(
      MembersInjector<MarkerModeViewModel> markerModeViewModelMembersInjector,
      Provider<Application> applicationProvider) {
    this.markerModeViewModelMembersInjector = markerModeViewModelMembersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new instance on every call rather than caching one.
   */
  @Override
  public MarkerModeViewModel get() {
    return MembersInjectors.injectMembers(
        markerModeViewModelMembersInjector, new MarkerModeViewModel(applicationProvider.get()));
  }

  public static Factory<MarkerModeViewModel> create(
      MembersInjector<MarkerModeViewModel> markerModeViewModelMembersInjector,
      Provider<Application> applicationProvider) {
    return new MarkerModeViewModel_Factory(markerModeViewModelMembersInjector, applicationProvider);
  }
}
