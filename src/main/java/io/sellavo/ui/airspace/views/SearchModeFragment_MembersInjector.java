/*
 * Fills SearchModeFragment's single injected field, its view model factory, from a provider held
 * since construction.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchModeFragment_MembersInjector implements MembersInjector<SearchModeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchModeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchModeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchModeFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Reads the provider once per call. A null fragment fails with NullPointerException before
   * anything is assigned.
   */
  @Override
  public void injectMembers(SearchModeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Static form that sets the same field from a provider supplied by the caller.
   */
  public static void injectViewModelFactory(
      SearchModeFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
