/*
 * Fills the three @Inject fields of FlightDroneFragment from Dagger Provider instances. The
 * constructor, or the create factory, stores one provider per field. injectMembers then asks each
 * provider for a value and assigns it directly to the fragment's package-visible field, so it must
 * run before onCreateView reads mDroneRepository. The static inject methods do the same for a
 * single field each.
 */
package io.sellavo.dashboard.options.flight.drone;

import dagger.MembersInjector;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class FlightDroneFragment_MembersInjector implements MembersInjector<FlightDroneFragment> {
  private final Provider<DroneRepository> mDroneRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DroneApiService> mDroneServiceProvider;

  public FlightDroneFragment_MembersInjector(
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider) {
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDroneServiceProvider = mDroneServiceProvider;
  }

  @Override
  public void injectMembers(FlightDroneFragment instance) {
    // A null fragment is rejected up front with a NullPointerException, before any field is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so whether the fragment receives a
    // shared or a fresh instance depends on the provider.
    instance.mDroneRepository = mDroneRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mDroneService = mDroneServiceProvider.get();
  }

  public static MembersInjector<FlightDroneFragment> create(
      Provider<DroneRepository> mDroneRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DroneApiService> mDroneServiceProvider) {
    return new FlightDroneFragment_MembersInjector(
        mDroneRepositoryProvider, mUserRepositoryProvider, mDroneServiceProvider);
  }

  public static void injectMDroneRepository(
      FlightDroneFragment instance, Provider<DroneRepository> DroneRepositoryProvider) {
    instance.mDroneRepository = DroneRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      FlightDroneFragment instance, Provider<UserRepository> UserRepositoryProvider) {
    instance.mUserRepository = UserRepositoryProvider.get();
  }

  public static void injectMDroneService(
      FlightDroneFragment instance, Provider<DroneApiService> DroneApiServiceProvider) {
    instance.mDroneService = DroneApiServiceProvider.get();
  }
}
