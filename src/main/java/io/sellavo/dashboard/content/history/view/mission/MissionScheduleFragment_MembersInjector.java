/*
 * Fills the three injectable fields of a MissionScheduleFragment from providers: the
 * SharedPreferences field sp, the mission repository and the user repository. The constructor and
 * create only store the providers, and nothing is fetched until injection. injectMembers pulls one
 * value from each provider on every call. The static inject methods set a single field the same
 * way, for callers that inject field by field.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class MissionScheduleFragment_MembersInjector
    implements MembersInjector<MissionScheduleFragment> {
  private final Provider<SharedPreferences> spProvider;

  private final Provider<MissionRepository> mMissionRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public MissionScheduleFragment_MembersInjector(
      Provider<SharedPreferences> spProvider,
      Provider<MissionRepository> mMissionRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.spProvider = spProvider;
    this.mMissionRepositoryProvider = mMissionRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<MissionScheduleFragment> create(
      Provider<SharedPreferences> spProvider,
      Provider<MissionRepository> mMissionRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new MissionScheduleFragment_MembersInjector(
        spProvider, mMissionRepositoryProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(MissionScheduleFragment instance) {
    // A null fragment is rejected before any provider is asked, so a failed call leaves no fields
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injection, in this fixed order; whether it returns a shared or a
    // fresh object depends on how the provider was bound.
    instance.sp = spProvider.get();
    instance.mMissionRepository = mMissionRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectSp(
      MissionScheduleFragment instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectMMissionRepository(
      MissionScheduleFragment instance, Provider<MissionRepository> mMissionRepositoryProvider) {
    instance.mMissionRepository = mMissionRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      MissionScheduleFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
