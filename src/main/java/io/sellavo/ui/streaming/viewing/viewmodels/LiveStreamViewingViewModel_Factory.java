/*
 * Supplies LiveStreamViewingViewModel instances to Dagger. get() builds a new view model from the
 * provided Application and then runs the members injector on it, so each call returns a fresh,
 * injected instance. create is a static shortcut to the constructor.
 */
package io.sellavo.ui.streaming.viewing.viewmodels;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveStreamViewingViewModel_Factory implements Factory<LiveStreamViewingViewModel> {
  private final MembersInjector<LiveStreamViewingViewModel>
      liveStreamViewingViewModelMembersInjector;

  private final Provider<Application> applicationProvider;

  public LiveStreamViewingViewModel_Factory(
      MembersInjector<LiveStreamViewingViewModel> liveStreamViewingViewModelMembersInjector,
      Provider<Application> applicationProvider) {
    this.liveStreamViewingViewModelMembersInjector = liveStreamViewingViewModelMembersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * MembersInjectors.injectMembers applies the injector to the new object and returns that same
   * object.
   */
  @Override
  public LiveStreamViewingViewModel get() {
    return MembersInjectors.injectMembers(
        liveStreamViewingViewModelMembersInjector,
        new LiveStreamViewingViewModel(applicationProvider.get()));
  }

  public static Factory<LiveStreamViewingViewModel> create(
      MembersInjector<LiveStreamViewingViewModel> liveStreamViewingViewModelMembersInjector,
      Provider<Application> applicationProvider) {
    return new LiveStreamViewingViewModel_Factory(
        liveStreamViewingViewModelMembersInjector, applicationProvider);
  }
}
