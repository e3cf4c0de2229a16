/*
 * Builds IntegrationsEditViewModel instances for dependency injection. Each get call pulls a value
 * from each of the three providers, passes them to the constructor, and then runs the members
 * injector over the new object before returning it.
 */
package io.sellavo.ui.integrations;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.IntegrationRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class IntegrationsEditViewModel_Factory implements Factory<IntegrationsEditViewModel> {
  private final MembersInjector<IntegrationsEditViewModel> integrationsEditViewModelMembersInjector;
  /**
   * Providers are kept instead of resolved values, so dependencies are obtained anew each time get
   * runs.
   */
  private final Provider<SharedPreferences> spProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IntegrationRepository> integrationRepositoryProvider;
  public IntegrationsEditViewModel_Factory(MembersInjector<IntegrationsEditViewModel> integrationsEditViewModelMembersInjector, Provider<SharedPreferences> spProvider, Provider<UserRepository> userRepositoryProvider, Provider<IntegrationRepository> integrationRepositoryProvider) {
    this.integrationsEditViewModelMembersInjector = integrationsEditViewModelMembersInjector;
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public IntegrationsEditViewModel get() {
    // Arguments follow the constructor order of preferences, user repository, integration
    // repository. Because that constructor subscribes to the session at once, each get starts its
    // own fetchSession subscription.
    return MembersInjectors.injectMembers(integrationsEditViewModelMembersInjector, new IntegrationsEditViewModel(spProvider.get(), userRepositoryProvider.get(), integrationRepositoryProvider.get()));
  }

  /**
   * A static entry point that only wraps the four arguments in a new factory.
   */
  public static Factory<IntegrationsEditViewModel> create(MembersInjector<IntegrationsEditViewModel> integrationsEditViewModelMembersInjector, Provider<SharedPreferences> spProvider, Provider<UserRepository> userRepositoryProvider, Provider<IntegrationRepository> integrationRepositoryProvider) {
    return new IntegrationsEditViewModel_Factory(integrationsEditViewModelMembersInjector, spProvider, userRepositoryProvider, integrationRepositoryProvider);
  }
}
