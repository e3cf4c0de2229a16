/*
 * Provides the dagger-android injector for ViewFlightWeatherFragment. The module declares the
 * fragment's subcomponent and binds its builder into the factory map, keyed by
 * ViewFlightWeatherFragment.class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.view.weather.ViewFlightWeatherFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ViewFlightWeatherFragment.ViewFlightWeatherFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ViewFlightWeatherFragment {
  private BaseFragmentBuildersModule_ViewFlightWeatherFragment() {}

  /**
   * The wildcard value type lets this and every sibling module contribute factories for different
   * fragment classes to the same map.
   */
  @Binds
  @IntoMap
  @FragmentKey(ViewFlightWeatherFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ViewFlightWeatherFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ViewFlightWeatherFragmentSubcomponent extends AndroidInjector<ViewFlightWeatherFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewFlightWeatherFragment> {}
  }
}
