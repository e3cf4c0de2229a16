/*
 * Supplies injection for AssetBasedLoggingLocationFragment by pairing its class key with a
 * subcomponent builder in the fragment injector map.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.location.assets.AssetBasedLoggingLocationFragment;

@Module(subcomponents = BaseFragmentBuildersModule_AssetBasedLoggingLocationFragment.AssetBasedLoggingLocationFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_AssetBasedLoggingLocationFragment {
  private BaseFragmentBuildersModule_AssetBasedLoggingLocationFragment() {}

  /**
   * The wildcard lets factories for many fragment types share one map of AndroidInjector.Factory<?
   * extends Fragment>. The key fixes the exact class each factory serves.
   */
  @Binds
  @IntoMap
  @FragmentKey(AssetBasedLoggingLocationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AssetBasedLoggingLocationFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so the subcomponent sees only the parent's bindings plus the seeded
   * fragment.
   */
  @Subcomponent
  public interface AssetBasedLoggingLocationFragmentSubcomponent
      extends AndroidInjector<AssetBasedLoggingLocationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AssetBasedLoggingLocationFragment> {}
  }
}
