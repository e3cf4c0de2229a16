/*
 * Sets the viewModelFactory and service fields of an IntegrationsEditFragment from their
 * providers. injectMembers fills both fields at once after rejecting a null fragment, while the
 * two static helpers fill one field each. Every call takes a new value from the provider's get.
 */
package io.sellavo.ui.integrations;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.sellavo.api.SellavoApiService;

import javax.inject.Provider;

public final class IntegrationsEditFragment_MembersInjector
    implements MembersInjector<IntegrationsEditFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SellavoApiService> serviceProvider;

  public IntegrationsEditFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SellavoApiService> serviceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<IntegrationsEditFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SellavoApiService> serviceProvider) {
    return new IntegrationsEditFragment_MembersInjector(
        viewModelFactoryProvider, serviceProvider);
  }

  @Override
  public void injectMembers(IntegrationsEditFragment instance) {
    if (instance == null) {
      // Fails at once on null, rather than at the first field write, with a message naming the
      // cause.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.service = serviceProvider.get();
  }

  /**
   * Lets a caller set this single field directly from the given provider.
   */
  public static void injectViewModelFactory(
      IntegrationsEditFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectService(
      IntegrationsEditFragment instance, Provider<SellavoApiService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
