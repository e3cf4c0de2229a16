/*
 * Fills a TimerActivity's injected fields from two providers, a fragment dispatching injector and
 * a user repository. An instance is made through create or the constructor and holds both
 * providers. injectMembers hands both to BaseActivity_MembersInjector, which sets the fields
 * declared on the base activity.
 */
package io.sellavo.dashboard.options.timer;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public TimerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * This static factory is the same as calling the constructor with the two providers.
   */
  public static MembersInjector<TimerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new TimerActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(TimerActivity instance) {
    // A null activity is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
