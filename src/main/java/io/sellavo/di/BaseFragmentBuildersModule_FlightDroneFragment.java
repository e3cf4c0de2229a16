/*
 * Registers FlightDroneFragment for dagger-android injection, pairing the fragment class with the
 * builder of a child component declared here.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.drone.FlightDroneFragment;

@Module(subcomponents = BaseFragmentBuildersModule_FlightDroneFragment.FlightDroneFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_FlightDroneFragment {
  private BaseFragmentBuildersModule_FlightDroneFragment() {}

  /**
   * A map entry keyed by FlightDroneFragment.class. Renaming or moving the fragment needs only the
   * import and key updated, because the key is the class object rather than a string.
   */
  @Binds
  @IntoMap
  @FragmentKey(FlightDroneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FlightDroneFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FlightDroneFragmentSubcomponent extends AndroidInjector<FlightDroneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightDroneFragment> {}
  }
}
