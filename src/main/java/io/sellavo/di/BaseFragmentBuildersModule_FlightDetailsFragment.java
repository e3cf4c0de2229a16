/*
 * Declares the Dagger child component for FlightDetailsFragment and registers its builder as the
 * injector factory looked up by that fragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.details.FlightDetailsFragment;

@Module(subcomponents = BaseFragmentBuildersModule_FlightDetailsFragment.FlightDetailsFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_FlightDetailsFragment {
  private BaseFragmentBuildersModule_FlightDetailsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FlightDetailsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FlightDetailsFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent has a single role, injecting one FlightDetailsFragment per instance. It
   * inherits every binding of its parent, so the fragment can request anything the parent graph
   * provides.
   */
  @Subcomponent
  public interface FlightDetailsFragmentSubcomponent extends AndroidInjector<FlightDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightDetailsFragment> {}
  }
}
