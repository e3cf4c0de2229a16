/*
 * Makes FlightBatteryFragment injectable through dagger-android: the module names a child
 * component for it and binds that component's builder into the fragment injector map.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.battery.FlightBatteryFragment;

@Module(subcomponents = BaseFragmentBuildersModule_FlightBatteryFragment.FlightBatteryFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_FlightBatteryFragment {
  private BaseFragmentBuildersModule_FlightBatteryFragment() {}

  /**
   * The builder is bound as a factory keyed by FlightBatteryFragment.class. A fragment of this
   * type gets nothing injected unless the component installing this module is the one that
   * dispatches injection for it.
   */
  @Binds
  @IntoMap
  @FragmentKey(FlightBatteryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FlightBatteryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FlightBatteryFragmentSubcomponent extends AndroidInjector<FlightBatteryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightBatteryFragment> {}
  }
}
