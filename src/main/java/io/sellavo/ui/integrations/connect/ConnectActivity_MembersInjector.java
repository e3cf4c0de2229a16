/*
 * Injects a ConnectActivity by handing it the fragment-dispatching injector, so that fragments
 * hosted by the activity can in turn be injected. The activity has no injection fields of its own
 * here; create wraps the provider, and injectMembers delegates to the shared
 * BaseActivity_MembersInjector routine.
 */
package io.sellavo.ui.integrations.connect;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ConnectActivity_MembersInjector implements MembersInjector<ConnectActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public ConnectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ConnectActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new ConnectActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ConnectActivity instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
  }
}
