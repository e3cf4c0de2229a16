/*
 * Connects provideMissionApiService to the Factory interface, producing a MissionApiService on
 * each get() and failing fast on null.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.mission.remote.MissionApiService;

import javax.inject.Provider;

/**
 * Supplies MissionApiService via provideMissionApiService and resolves the SellavoApiService
 * from its provider inside get(), not at construction.
 */
public final class ApiEndPointModule_ProvideMissionApiServiceFactory
    implements Factory<MissionApiService> {
  private final ApiEndPointModule module;

  /**
   * Resolved lazily: if building the SellavoApiService throws, the failure appears at get(), not
   * when this factory is created.
   */
  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideMissionApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public MissionApiService get() {
    // Nothing is cached here. Repeated get() calls reach the module each time, and the module
    // creates a new MissionApiServiceImpl on each.
    return Preconditions.checkNotNull(
        module.provideMissionApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MissionApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideMissionApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
