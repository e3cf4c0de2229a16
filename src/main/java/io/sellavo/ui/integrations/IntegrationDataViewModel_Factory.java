/*
 * Builds IntegrationDataViewModel instances for dependency injection. Each get call pulls fresh
 * values from the three providers and passes them to the constructor. It then runs the members
 * injector on the new object before returning it, so every call produces a separate view model.
 */
package io.sellavo.ui.integrations;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.IntegrationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class IntegrationDataViewModel_Factory implements Factory<IntegrationDataViewModel> {
  private final MembersInjector<IntegrationDataViewModel>
      integrationDataViewModelMembersInjector;

  /**
   * Provider for the preferences into which the view model writes the last sync time.
   */
  private final Provider<SharedPreferences> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  public IntegrationDataViewModel_Factory(
      MembersInjector<IntegrationDataViewModel> integrationDataViewModelMembersInjector,
      Provider<SharedPreferences> spProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    this.integrationDataViewModelMembersInjector = integrationDataViewModelMembersInjector;
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public IntegrationDataViewModel get() {
    // Constructor injection happens first; member injection then runs on the already constructed
    // instance, so fields set there are not available inside the constructor.
    return MembersInjectors.injectMembers(
        integrationDataViewModelMembersInjector,
        new IntegrationDataViewModel(
            spProvider.get(), userRepositoryProvider.get(), integrationRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor; it only wraps them in a new
   * factory.
   */
  public static Factory<IntegrationDataViewModel> create(
      MembersInjector<IntegrationDataViewModel> integrationDataViewModelMembersInjector,
      Provider<SharedPreferences> spProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    return new IntegrationDataViewModel_Factory(
        integrationDataViewModelMembersInjector,
        spProvider,
        userRepositoryProvider,
        integrationRepositoryProvider);
  }
}
