/*
 * Lets Dagger obtain StatisticsApiService through Factory.get(), which runs
 * provideStatisticsApiService on the client from the provider and null-checks the outcome.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.statistics.remote.StatisticsApiService;

import javax.inject.Provider;

/**
 * Supplies StatisticsApiService via provideStatisticsApiService. The SellavoApiService is taken
 * from the provider at each get() rather than stored in a field.
 */
public final class ApiEndPointModule_ProvideStatisticsApiServiceFactory
    implements Factory<StatisticsApiService> {
  /**
   * The module reference decides which implementation of provideStatisticsApiService runs. Passing
   * an ApiEndPointModule subclass swaps the built service without touching this class.
   */
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideStatisticsApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public StatisticsApiService get() {
    return Preconditions.checkNotNull(
        module.provideStatisticsApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor exactly. A null provider is accepted here and fails only when get()
   * dereferences it.
   */
  public static Factory<StatisticsApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideStatisticsApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
