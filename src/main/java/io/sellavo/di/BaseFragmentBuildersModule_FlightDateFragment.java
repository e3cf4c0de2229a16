/*
 * Gives FlightDateFragment a dedicated Dagger subcomponent and enters the subcomponent's builder
 * into the class-keyed map of fragment injector factories.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.date.FlightDateFragment;

@Module(subcomponents = BaseFragmentBuildersModule_FlightDateFragment.FlightDateFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_FlightDateFragment {
  private BaseFragmentBuildersModule_FlightDateFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FlightDateFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FlightDateFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FlightDateFragmentSubcomponent extends AndroidInjector<FlightDateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightDateFragment> {}
  }
}
