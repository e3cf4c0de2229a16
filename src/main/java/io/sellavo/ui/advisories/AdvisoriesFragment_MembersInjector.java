/*
 * Fills the fragment's three injected fields, the view model factory, shared preferences and API
 * service, from providers given at construction. injectMembers sets all three after a null check,
 * while the static inject methods each set one field on their own.
 */
package io.sellavo.ui.advisories;

import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.api.AirmapApiService;

import javax.inject.Provider;

public final class AdvisoriesFragment_MembersInjector implements MembersInjector<AdvisoriesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<AirmapApiService> airmapApiServiceProvider;

  public AdvisoriesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> spProvider,
      Provider<AirmapApiService> airmapApiServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.spProvider = spProvider;
    this.airmapApiServiceProvider = airmapApiServiceProvider;
  }

  public static MembersInjector<AdvisoriesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> spProvider,
      Provider<AirmapApiService> airmapApiServiceProvider) {
    return new AdvisoriesFragment_MembersInjector(
        viewModelFactoryProvider, spProvider, airmapApiServiceProvider);
  }

  @Override
  public void injectMembers(AdvisoriesFragment instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injection, so each call stores whatever the provider
    // returns at that moment.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.sp = spProvider.get();
    instance.airmapApiService = airmapApiServiceProvider.get();
  }

  /**
   * These single-field setters skip the null check; a null instance throws NullPointerException on
   * the field write.
   */
  public static void injectViewModelFactory(
      AdvisoriesFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSp(AdvisoriesFragment instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectAirmapApiService(
      AdvisoriesFragment instance, Provider<AirmapApiService> airmapApiServiceProvider) {
    instance.airmapApiService = airmapApiServiceProvider.get();
  }
}
