/*
 * Fills the @Inject fields of ViewAllLocationsActivity from Providers given at construction.
 * injectMembers first runs the BaseActivity injections for the fragment injector and the base user
 * repository. It then sets the activity's own userRepository and mLocationRepository. The static
 * inject methods each set a single field, for callers that inject fields one by one.
 */
package io.sellavo.dashboard.content.assets.view.location;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ViewAllLocationsActivity_MembersInjector implements MembersInjector<ViewAllLocationsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocationRepository> mLocationRepositoryProvider;

  public ViewAllLocationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocationRepository> mLocationRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ViewAllLocationsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocationRepository> mLocationRepositoryProvider) {
    return new ViewAllLocationsActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, userRepositoryProvider, mLocationRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewAllLocationsActivity instance) {
    // Fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    // The same userRepositoryProvider feeds both the base class field and the activity's own
    // userRepository on the next line, through two separate get() calls.
    BaseActivity_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    instance.userRepository = userRepositoryProvider.get();
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  public static void injectUserRepository(ViewAllLocationsActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectMLocationRepository(ViewAllLocationsActivity instance, Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }
}
