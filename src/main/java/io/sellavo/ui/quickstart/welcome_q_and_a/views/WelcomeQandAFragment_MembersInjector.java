/*
 * Fills WelcomeQandAFragment's @Inject viewModelFactory field from a Provider, which
 * onActivityCreated needs before it can create the view model. injectMembers throws a
 * NullPointerException for a null fragment and otherwise assigns provider.get(). The static
 * injectViewModelFactory does the same assignment without the null check, using a provider passed
 * in at call time.
 */
package io.sellavo.ui.quickstart.welcome_q_and_a.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeQandAFragment_MembersInjector
    implements MembersInjector<WelcomeQandAFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WelcomeQandAFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WelcomeQandAFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WelcomeQandAFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WelcomeQandAFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      WelcomeQandAFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
