/*
 * Fills ChecklistDetailsActivity's injected fields from Dagger providers. injectMembers first has
 * BaseActivity_MembersInjector set the base class's Android injector and user repository. It then
 * assigns the four fields this activity declares, calling get() once on each provider. The static
 * inject methods set one field each, for callers that inject fields one at a time. create builds
 * the same injector as the constructor.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ChecklistDetailsActivity_MembersInjector implements MembersInjector<ChecklistDetailsActivity> {
  /**
   * Providers are kept rather than instances, so values are fetched only when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DroneApiService> mDroneApiServiceProvider;

  private final Provider<MissionRepository> mMissionRepositoryProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  public ChecklistDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, 
      Provider<UserRepository> mUserRepositoryProvider, 
      Provider<DroneApiService> mDroneApiServiceProvider, 
      Provider<MissionRepository> mMissionRepositoryProvider, 
      Provider<DroneRepository> mDroneRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDroneApiServiceProvider = mDroneApiServiceProvider;
    this.mMissionRepositoryProvider = mMissionRepositoryProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
  }

  public static MembersInjector<ChecklistDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, 
      Provider<UserRepository> mUserRepositoryProvider, 
      Provider<DroneApiService> mDroneApiServiceProvider, 
      Provider<MissionRepository> mMissionRepositoryProvider, 
      Provider<DroneRepository> mDroneRepositoryProvider) {
    return new ChecklistDetailsActivity_MembersInjector(dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mDroneApiServiceProvider, mMissionRepositoryProvider, mDroneRepositoryProvider);
  }

  @Override
  public void injectMembers(ChecklistDetailsActivity instance) {
    // The null check comes before any assignment, so a null activity leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first. The activity declares its own mUserRepository, so the user
    // repository provider is called once for the base class and once for this field.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mDroneApiService = mDroneApiServiceProvider.get();
    instance.mMissionRepository = mMissionRepositoryProvider.get();
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  /**
   * Each static helper sets one field with a single get() on the given provider, leaving the
   * others untouched.
   */
  public static void injectMUserRepository(ChecklistDetailsActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMDroneApiService(ChecklistDetailsActivity instance,
      Provider<DroneApiService> mDroneApiServiceProvider) {
    instance.mDroneApiService = mDroneApiServiceProvider.get();
  }

  public static void injectMMissionRepository(ChecklistDetailsActivity instance,
      Provider<MissionRepository> mMissionRepositoryProvider) {
    instance.mMissionRepository = mMissionRepositoryProvider.get();
  }

  public static void injectMDroneRepository(ChecklistDetailsActivity instance,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }
}
