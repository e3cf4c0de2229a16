/*
 * Fills the injectable fields of an AddDroneActivity from four Dagger providers. The constructor
 * or the static create factory stores the providers, and injectMembers uses them in a fixed order:
 * first the BaseActivity injector sets the fragment dispatching injector and the base user
 * repository, then the activity's own drone service, user repository and drone repository fields
 * are assigned. The static per-field helpers each call get() on one provider and write one field,
 * for callers that inject a single member.
 */
package io.sellavo.dashboard.content.assets.add.drone;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class AddDroneActivity_MembersInjector
    implements MembersInjector<AddDroneActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DroneApiService> mDroneServiceProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  public AddDroneActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDroneServiceProvider = mDroneServiceProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
  }

  public static MembersInjector<AddDroneActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    return new AddDroneActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        mUserRepositoryProvider,
        mDroneServiceProvider,
        mDroneRepositoryProvider);
  }

  @Override
  public void injectMembers(AddDroneActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is asked for a
    // value, so a failed call leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    // The same user repository provider serves both the base-class field here and the activity's
    // own mUserRepository below, so get() runs twice; whether both fields receive one shared
    // instance depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMUserRepository(
        instance, mUserRepositoryProvider);
    instance.mDroneService = mDroneServiceProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  public static void injectMDroneService(
      AddDroneActivity instance, Provider<DroneApiService> mDroneServiceProvider) {
    instance.mDroneService = mDroneServiceProvider.get();
  }

  public static void injectMUserRepository(
      AddDroneActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMDroneRepository(
      AddDroneActivity instance, Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }
}
