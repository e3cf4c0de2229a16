/*
 * Dagger members injector for MissionDetailsActivity. It holds providers for the activity's
 * injected fields and, in injectMembers, passes them to BaseActivity_MembersInjector, which sets
 * the Android injector and the user repository declared on the base activity.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class MissionDetailsActivity_MembersInjector
    implements MembersInjector<MissionDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public MissionDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * Static factory that wraps the two providers in a new injector.
   */
  public static MembersInjector<MissionDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new MissionDetailsActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(MissionDetailsActivity instance) {
    // A null target fails at once with a NullPointerException before any field setter runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both injected fields belong to BaseActivity, so injection goes through that class's static
    // helpers.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
