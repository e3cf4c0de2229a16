/*
 * Injects an AdvisoriesActivity's members for Dagger: create or the constructor keeps a provider
 * of the fragment injector, and injectMembers passes it to BaseActivity_MembersInjector, which
 * sets the field the activity inherits.
 */
package io.sellavo.ui.advisories;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AdvisoriesActivity_MembersInjector implements MembersInjector<AdvisoriesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public AdvisoriesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<AdvisoriesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new AdvisoriesActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AdvisoriesActivity instance) {
    // A null instance fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
  }
}
