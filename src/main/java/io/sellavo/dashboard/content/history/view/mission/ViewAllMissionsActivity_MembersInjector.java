/*
 * Fills the injectable fields of a ViewAllMissionsActivity. Two of them belong to BaseActivity, a
 * fragment DispatchingAndroidInjector and a UserRepository, and the third is the activity's own
 * MissionRepository. injectMembers delegates the base-class fields to
 * BaseActivity_MembersInjector's static methods and sets mMissionRepository directly, pulling one
 * value from each provider per call. The constructor and create only store providers.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ViewAllMissionsActivity_MembersInjector
    implements MembersInjector<ViewAllMissionsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<MissionRepository> mMissionRepositoryProvider;

  public ViewAllMissionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<MissionRepository> mMissionRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mMissionRepositoryProvider = mMissionRepositoryProvider;
  }

  public static MembersInjector<ViewAllMissionsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<MissionRepository> mMissionRepositoryProvider) {
    return new ViewAllMissionsActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mMissionRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewAllMissionsActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass field, in the same order on every
    // call.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mMissionRepository = mMissionRepositoryProvider.get();
  }

  /**
   * Sets only mMissionRepository, for callers that inject field by field.
   */
  public static void injectMMissionRepository(
      ViewAllMissionsActivity instance, Provider<MissionRepository> mMissionRepositoryProvider) {
    instance.mMissionRepository = mMissionRepositoryProvider.get();
  }
}
