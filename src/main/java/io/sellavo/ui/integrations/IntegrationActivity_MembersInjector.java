/*
 * Fills the injected members of an IntegrationActivity from a provider of the fragment-dispatching
 * injector. The one assignment is handed to the BaseActivity injector, so the activity gets the
 * same wiring as its base class.
 */
package io.sellavo.ui.integrations;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class IntegrationActivity_MembersInjector implements MembersInjector<IntegrationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public IntegrationActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<IntegrationActivity> create(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new IntegrationActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(IntegrationActivity instance) {
    // A null instance is rejected before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed along, not a resolved value.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
  }
}
