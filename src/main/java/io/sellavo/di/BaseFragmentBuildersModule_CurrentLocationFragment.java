/*
 * Makes this CurrentLocationFragment injectable through Dagger Android by binding its subcomponent
 * builder into the map of support-fragment injector factories. The map is keyed by the fragment
 * class. Each injection builds a fresh subcomponent seeded with the fragment instance.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.location.map.CurrentLocationFragment;

@Module(subcomponents = BaseFragmentBuildersModule_CurrentLocationFragment.CurrentLocationFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_CurrentLocationFragment {
  private BaseFragmentBuildersModule_CurrentLocationFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CurrentLocationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CurrentLocationFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules, so the fragment sees only bindings from the enclosing
   * activity subcomponent and the components above it.
   */
  @Subcomponent
  public interface CurrentLocationFragmentSubcomponent extends AndroidInjector<CurrentLocationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CurrentLocationFragment> {}
  }
}
