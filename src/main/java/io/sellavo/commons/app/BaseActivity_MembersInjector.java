/*
 * Fills the two injected fields of a BaseActivity from providers. injectMembers sets both at once,
 * and each static inject method sets one. Every set calls get() on its provider at injection time,
 * so whether activities share an instance depends on that provider's scope. The fields are
 * assigned directly, which works because they are package-visible in BaseActivity and this class
 * is in the same package.
 */
package io.sellavo.commons.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the interface type.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new BaseActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejects null up front so the failure names its cause instead of appearing as a field-access
    // error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only the fragment injector and, unlike injectMembers, does not check the instance for
   * null.
   */
  public static void injectDispatchingAndroidInjector(
      BaseActivity instance,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
  }

  public static void injectMUserRepository(
      BaseActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
