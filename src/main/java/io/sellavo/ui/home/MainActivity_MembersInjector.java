/*
 * Injects MainActivity with a fragment DispatchingAndroidInjector and a UserRepository.
 * injectMembers rejects a null activity, then hands the base-class field to
 * BaseActivity_MembersInjector before setting the repository itself. The BaseActivity part is
 * therefore filled before MainActivity's own field. The static injectUserRepository sets only the
 * repository, with no null check.
 */
package io.sellavo.ui.home;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.repository.UserRepository;
import io.sellavo.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * This provider is not resolved here. It is passed as a whole to BaseActivity_MembersInjector,
   * which decides when get is called.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    // Each injection asks the provider again, so whether activities share one repository depends
    // on how the provider is bound.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      MainActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
