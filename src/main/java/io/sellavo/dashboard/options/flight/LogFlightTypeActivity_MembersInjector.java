/*
 * Dagger members injector that fills the injected fields of LogFlightTypeActivity from providers.
 * It first sets the fields declared in BaseActivity through BaseActivity_MembersInjector, then
 * sets the activity's own mUserRepository.
 */
package io.sellavo.dashboard.options.flight;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class LogFlightTypeActivity_MembersInjector implements MembersInjector<LogFlightTypeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public LogFlightTypeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<LogFlightTypeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new LogFlightTypeActivity_MembersInjector(dispatchingAndroidInjectorProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(LogFlightTypeActivity instance) {
    // A null instance fails at once with a NullPointerException rather than during field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    // The provider is asked twice, once for the base class field and once for the subclass field
    // below. The two values are the same object only if the binding returns a single instance.
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Static helper that sets only the activity's own field, for callers outside injectMembers.
   */
  public static void injectMUserRepository(LogFlightTypeActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
