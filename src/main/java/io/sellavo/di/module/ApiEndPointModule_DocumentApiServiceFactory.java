/*
 * Turns the documentApiService module method into an injectable Factory whose get() rejects a null
 * result.
 */
package io.sellavo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sellavo.api.SellavoApiService;
import io.sellavo.data.legacy.document.remote.DocumentApiService;

import javax.inject.Provider;

/**
 * Builds DocumentApiService through ApiEndPointModule.documentApiService and fetches a
 * SellavoApiService from its provider on every get().
 */
public final class ApiEndPointModule_DocumentApiServiceFactory implements Factory<DocumentApiService> {
  /**
   * get() calls this module on every request and keeps nothing, so with ApiEndPointModule as
   * written two calls yield two separate DocumentApiServiceImpl objects.
   */
  private final ApiEndPointModule module;

  private final Provider<SellavoApiService> sellavoApiServiceProvider;

  public ApiEndPointModule_DocumentApiServiceFactory(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    this.module = module;
    this.sellavoApiServiceProvider = sellavoApiServiceProvider;
  }

  @Override
  public DocumentApiService get() {
    return Preconditions.checkNotNull(
        module.documentApiService(sellavoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Checks neither argument, so a null module or provider shows up only as a NullPointerException
   * at the first get().
   */
  public static Factory<DocumentApiService> create(
      ApiEndPointModule module, Provider<SellavoApiService> sellavoApiServiceProvider) {
    return new ApiEndPointModule_DocumentApiServiceFactory(module, sellavoApiServiceProvider);
  }
}
