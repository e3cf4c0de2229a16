/*
 * Lets FlightDurationFragment receive injected fields by giving it a Dagger subcomponent whose
 * builder is published under the fragment's class in the injector factory map.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.duration.FlightDurationFragment;

@Module(subcomponents = BaseFragmentBuildersModule_FlightDurationFragment.FlightDurationFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_FlightDurationFragment {
  private BaseFragmentBuildersModule_FlightDurationFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FlightDurationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FlightDurationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FlightDurationFragmentSubcomponent extends AndroidInjector<FlightDurationFragment> {
    /**
     * The abstract builder inherits seedInstance and build from AndroidInjector.Builder. Dagger
     * produces the concrete class, and its create method seeds the fragment before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightDurationFragment> {}
  }
}
