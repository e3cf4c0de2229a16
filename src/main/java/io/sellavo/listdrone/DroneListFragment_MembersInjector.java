/*
 * Fills DroneListFragment's two injected repository fields, each from its own Provider.
 * injectMembers sets both fields and throws NullPointerException for a null fragment. The static
 * helpers each set one field. Injection has to happen before the fragment's onCreateView, which
 * passes both repositories to the presenter.
 */
package io.sellavo.listdrone;

import dagger.MembersInjector;

import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class DroneListFragment_MembersInjector implements MembersInjector<DroneListFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DroneRepository> mDroneRepositoryProvider;

  public DroneListFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mDroneRepositoryProvider = mDroneRepositoryProvider;
  }

  public static MembersInjector<DroneListFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DroneRepository> mDroneRepositoryProvider) {
    return new DroneListFragment_MembersInjector(
        userRepositoryProvider, mDroneRepositoryProvider);
  }

  @Override
  public void injectMembers(DroneListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this moment.
    instance.userRepository = userRepositoryProvider.get();
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }

  public static void injectUserRepository(
      DroneListFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectMDroneRepository(
      DroneListFragment instance, Provider<DroneRepository> mDroneRepositoryProvider) {
    instance.mDroneRepository = mDroneRepositoryProvider.get();
  }
}
