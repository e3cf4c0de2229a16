package io.sellavo.dashboard.content.history.edit.flight.drone;

import dagger.MembersInjector;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditFlightDroneFragment_MembersInjector implements MembersInjector<EditFlightDroneFragment> {
  private final Provider<DroneRepository> mDroneRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DroneApiService> mDroneServiceProvider;

  public EditFlightDroneFragment_MembersInjector(
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider) {
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDroneServiceProvider = mDroneServiceProvider;
  }

  public static MembersInjector<EditFlightDroneFragment> create(
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider) {
    return new EditFlightDroneFragment_MembersInjector(
        mDroneRepositoryProvider, mUserRepositoryProvider, mDroneServiceProvider);
  }

  @Override
  public void injectMembers(EditFlightDroneFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider again; whether that returns a shared or a new instance depends
    // on the provider's scope.
    instance.mDroneRepository = mDroneRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mDroneService = mDroneServiceProvider.get();
  }

  /**
   * Sets only this field, reading the provider once.
   */
  public static void injectMDroneRepository(
      EditFlightDroneFragment instance, Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      EditFlightDroneFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMDroneService(
      EditFlightDroneFragment instance, Provider<DroneApiService> mDroneServiceProvider) {
    instance.mDroneService = mDroneServiceProvider.get();
  }
}
