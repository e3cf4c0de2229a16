/*
 * Wraps provideChecklistApiService as a Factory: each get() feeds the provider's SellavoApiService
 * to the module and null-checks the returned ChecklistApiService.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.checklist.remote.ChecklistApiService;

import javax.inject.Provider;

/**
 * Supplies ChecklistApiService through provideChecklistApiService. The SellavoApiService is
 * resolved from its provider inside get(), so construction triggers no dependency lookup.
 */
public final class ApiEndPointModule_ProvideChecklistApiServiceFactory
    implements Factory<ChecklistApiService> {
  /**
   * get() calls through this reference, so passing a subclass of ApiEndPointModule here changes
   * what get() builds.
   */
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_ProvideChecklistApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public ChecklistApiService get() {
    // This method caches nothing. With ApiEndPointModule as written, each get() yields a new
    // ChecklistApiServiceImpl, because the module method constructs one every time.
    return Preconditions.checkNotNull(
        module.provideChecklistApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChecklistApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_ProvideChecklistApiServiceFactory(
        module, sellavoApiServiceProvider);
  }
}
