/*
 * Fills the injected ViewModelProvider.Factory field of TabAdvisoriesFragment under Dagger's
 * MembersInjector contract. injectMembers rejects a null fragment with a NullPointerException and
 * then takes a factory from the provider. The static injectViewModelFactory does the same
 * assignment without the null check.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabAdvisoriesFragment_MembersInjector implements MembersInjector<TabAdvisoriesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TabAdvisoriesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TabAdvisoriesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TabAdvisoriesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TabAdvisoriesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one factory depends on how the
    // provider is bound.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(TabAdvisoriesFragment instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
