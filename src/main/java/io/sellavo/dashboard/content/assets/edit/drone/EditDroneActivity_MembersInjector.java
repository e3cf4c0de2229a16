/*
 * Fills the injected fields of EditDroneActivity from Dagger providers. The constructor, or
 * create, stores one provider per dependency. injectMembers first runs the base activity's
 * injections, then sets this class's drone service, user repository and drone repository fields by
 * calling each provider. The static helpers each set a single field, for code that injects fields
 * one at a time.
 */
package io.sellavo.dashboard.content.assets.edit.drone;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditDroneActivity_MembersInjector implements MembersInjector<EditDroneActivity> {
  /**
   * Supplies the fragment injector, which belongs to the base activity rather than to
   * EditDroneActivity itself.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DroneApiService> mDroneServiceProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  public EditDroneActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    // The user repository provider is used both by the base class injection and by this class's
    // own field.
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDroneServiceProvider = mDroneServiceProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
  }

  public static MembersInjector<EditDroneActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    return new EditDroneActivity_MembersInjector(dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mDroneServiceProvider, mDroneRepositoryProvider);
  }

  @Override
  public void injectMembers(EditDroneActivity instance) {
    // Injecting into null fails at once with a message, rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, matching Dagger's order of injecting superclass members before
    // subclass ones.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // Each get call resolves the dependency at injection time; whether it returns a new or a
    // shared instance depends on the binding's scope.
    instance.mDroneService = mDroneServiceProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  public static void injectMDroneService(EditDroneActivity instance,
      Provider<DroneApiService> mDroneServiceProvider) {
    instance.mDroneService = mDroneServiceProvider.get();
  }

  public static void injectMUserRepository(EditDroneActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMDroneRepository(EditDroneActivity instance,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }
}
