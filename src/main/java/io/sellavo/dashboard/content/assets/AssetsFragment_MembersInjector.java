/*
 * Dagger members injector that holds one Provider for each @Inject field of AssetsFragment. In
 * injectMembers it calls get() on each provider and writes the result straight into the matching
 * field, which is why those fields cannot be private. create is a static factory that simply calls
 * the constructor. The static inject methods each set a single field from the provider passed to
 * them.
 */
package io.sellavo.dashboard.content.assets;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class AssetsFragment_MembersInjector implements MembersInjector<AssetsFragment> {
  /**
   * Providers are stored rather than their values, so get() runs each time injection happens, and
   * what it returns depends on how the provider was bound.
   */
  private final Provider<SharedPreferences> spProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DroneApiService> mDroneServiceProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  private final Provider<BatteryRepository> mBatteryRepositoryProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<ChecklistRepository> mChecklistRepositoryProvider;

  private final Provider<DocumentRepository> mDocumentRepositoryProvider;

  /**
   * The providers are kept exactly as given; none of them is called until injection.
   */
  public AssetsFragment_MembersInjector(
      Provider<SharedPreferences> spProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider,
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider,
      Provider<DocumentRepository> mDocumentRepositoryProvider) {
    this.spProvider = spProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDroneServiceProvider = mDroneServiceProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
    this.mBatteryRepositoryProvider = mBatteryRepositoryProvider;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    this.mChecklistRepositoryProvider = mChecklistRepositoryProvider;
    this.mDocumentRepositoryProvider = mDocumentRepositoryProvider;
  }

  /**
   * Builds the same object as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<AssetsFragment> create(
      Provider<SharedPreferences> spProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider,
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<BatteryRepository> mBatteryRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider,
      Provider<DocumentRepository> mDocumentRepositoryProvider) {
    return new AssetsFragment_MembersInjector(
        spProvider,
        mUserRepositoryProvider,
        mDroneServiceProvider,
        mDroneRepositoryProvider,
        mBatteryRepositoryProvider,
        mLocationRepositoryProvider,
        mChecklistRepositoryProvider,
        mDocumentRepositoryProvider);
  }

  @Override
  public void injectMembers(AssetsFragment instance) {
    // A null target fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider throws partway, the fields before it
    // are already set and the fields after it keep their previous values.
    instance.sp = spProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mDroneService = mDroneServiceProvider.get();
    instance.mDroneRepository = mDroneRepositoryProvider.get();
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
    instance.mLocationRepository = mLocationRepositoryProvider.get();
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
    instance.mDocumentRepository = mDocumentRepositoryProvider.get();
  }

  /**
   * The static helpers do not null-check the instance, so a null target raises
   * NullPointerException when the field is written.
   */
  public static void injectSp(
      AssetsFragment instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectMUserRepository(
      AssetsFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMDroneService(
      AssetsFragment instance, Provider<DroneApiService> mDroneServiceProvider) {
    instance.mDroneService = mDroneServiceProvider.get();
  }

  public static void injectMDroneRepository(
      AssetsFragment instance, Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  public static void injectMBatteryRepository(
      AssetsFragment instance, Provider<BatteryRepository> mBatteryRepositoryProvider) {
    instance.mBatteryRepository = mBatteryRepositoryProvider.get();
  }

  public static void injectMLocationRepository(
      AssetsFragment instance, Provider<LocationRepository> mLocationRepositoryProvider) {
    instance.mLocationRepository = mLocationRepositoryProvider.get();
  }

  public static void injectMChecklistRepository(
      AssetsFragment instance, Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }

  public static void injectMDocumentRepository(
      AssetsFragment instance, Provider<DocumentRepository> mDocumentRepositoryProvider) {
    instance.mDocumentRepository = mDocumentRepositoryProvider.get();
  }
}
