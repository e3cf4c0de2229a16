/*
 * Fills AddLocationActivity's injected fields from Dagger Providers. Calling injectMembers first
 * fills the BaseActivity fields through BaseActivity_MembersInjector, then fills this class's
 * repository fields. The static inject… helpers fill one field each, for callers that hold only a
 * Provider.
 */
package io.sellavo.dashboard.content.assets.add.location;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class AddLocationActivity_MembersInjector implements MembersInjector<AddLocationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  public AddLocationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
  }

  public static MembersInjector<AddLocationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    return new AddLocationActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        mUserRepositoryProvider,
        mLocationRepositoryProvider);
  }

  /**
   * Throws NullPointerException for a null instance before any field is touched. The
   * user-repository Provider is queried for the BaseActivity injection and again for this class's
   * own field, so whether both fields get the same object depends on the Provider's scope.
   */
  @Override
  public void injectMembers(AddLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mLocationRepository = mLocationRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only mLocationRepository, using a fresh get() on the given Provider.
   */
  public static void injectMLocationRepository(
      AddLocationActivity instance, Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      AddLocationActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
