/*
 * Supplies LiveStreamListViewModel instances through Dagger's Factory interface. get() builds a
 * new view model from the current application and repository provider values, then runs the
 * members injector on it and returns that same instance. Each call therefore makes a new view
 * model, which starts its own fetch from its constructor.
 */
package io.sellavo.ui.streaming.list.viewmodels;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class LiveStreamListViewModel_Factory implements Factory<LiveStreamListViewModel> {
  private final MembersInjector<LiveStreamListViewModel>
      liveStreamListViewModelMembersInjector;

  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LiveStreamListViewModel_Factory(
      MembersInjector<LiveStreamListViewModel> liveStreamListViewModelMembersInjector,
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.liveStreamListViewModelMembersInjector = liveStreamListViewModelMembersInjector;
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LiveStreamListViewModel get() {
    // Constructor injection happens first and member injection second, both on the same object.
    return MembersInjectors.injectMembers(
        liveStreamListViewModelMembersInjector,
        new LiveStreamListViewModel(applicationProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that builds a factory from the same three arguments as the constructor.
   */
  public static Factory<LiveStreamListViewModel> create(
      MembersInjector<LiveStreamListViewModel> liveStreamListViewModelMembersInjector,
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LiveStreamListViewModel_Factory(
        liveStreamListViewModelMembersInjector, applicationProvider, userRepositoryProvider);
  }
}
