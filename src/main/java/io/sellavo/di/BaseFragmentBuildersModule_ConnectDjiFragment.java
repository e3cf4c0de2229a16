/*
 * Wires ConnectDjiFragment into dagger-android by installing its subcomponent and binding the
 * subcomponent's builder as the map's factory for that class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.integrations.connect.ConnectDjiFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ConnectDjiFragment.ConnectDjiFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ConnectDjiFragment {
  private BaseFragmentBuildersModule_ConnectDjiFragment() {}

  /**
   * Only a ConnectDjiFragment whose runtime class matches this key exactly will find this factory;
   * subclasses are not covered.
   */
  @Binds
  @IntoMap
  @FragmentKey(ConnectDjiFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ConnectDjiFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ConnectDjiFragmentSubcomponent extends AndroidInjector<ConnectDjiFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectDjiFragment> {}
  }
}
