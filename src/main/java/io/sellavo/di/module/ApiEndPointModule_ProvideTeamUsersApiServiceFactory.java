/*
 * Provides TeamUserApiService by handing the provider's SellavoApiService to
 * provideTeamUsersApiService, and returns the module's result only when it is non-null.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.team.remote.TeamUserApiService;

import javax.inject.Provider;

/**
 * Implements Factory, so an instance can stand wherever a Provider<TeamUserApiService> is
 * expected.
 */
public final class ApiEndPointModule_ProvideTeamUsersApiServiceFactory
    implements Factory<TeamUserApiService> {
  /**
   * Kept for the factory's lifetime and called on every get(). The factory itself holds no built
   * service between calls.
   */
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideTeamUsersApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public TeamUserApiService get() {
    // A null return throws NullPointerException with this message. Each call fetches a fresh
    // SellavoApiService from the provider and builds a new service.
    return Preconditions.checkNotNull(
        module.provideTeamUsersApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor and, like it, checks neither argument.
   */
  public static Factory<TeamUserApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideTeamUsersApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
