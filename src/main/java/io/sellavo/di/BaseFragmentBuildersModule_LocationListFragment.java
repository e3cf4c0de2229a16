/*
 * Declares the Dagger child component for LocationListFragment and registers its builder under
 * LocationListFragment.class in the fragment injector factory map.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.listlocation.LocationListFragment;

@Module(subcomponents = BaseFragmentBuildersModule_LocationListFragment.LocationListFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_LocationListFragment {
  private BaseFragmentBuildersModule_LocationListFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LocationListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LocationListFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent is a child of whichever component installs this module, so it sees that
   * component's bindings and scope but adds none of its own.
   */
  @Subcomponent
  public interface LocationListFragmentSubcomponent extends AndroidInjector<LocationListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationListFragment> {}
  }
}
