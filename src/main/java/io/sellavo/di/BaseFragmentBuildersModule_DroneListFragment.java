/*
 * Makes DroneListFragment injectable through Dagger Android. Its subcomponent builder is mapped
 * under the fragment class, and a new subcomponent seeded with the fragment performs member
 * injection.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.listdrone.DroneListFragment;

@Module(subcomponents = BaseFragmentBuildersModule_DroneListFragment.DroneListFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_DroneListFragment {
  private BaseFragmentBuildersModule_DroneListFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(DroneListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DroneListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DroneListFragmentSubcomponent extends AndroidInjector<DroneListFragment> {
    /**
     * Inherits seedInstance and build from AndroidInjector.Builder. The fragment is seeded before
     * the subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DroneListFragment> {}
  }
}
