/*
 * Provides the dagger-android injector for ViewFlightAirspaceFragment. A subcomponent is declared
 * for it, and that subcomponent's builder is added to the fragment factory map under the fragment
 * class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.view.airspace.ViewFlightAirspaceFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ViewFlightAirspaceFragment.ViewFlightAirspaceFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ViewFlightAirspaceFragment {
  private BaseFragmentBuildersModule_ViewFlightAirspaceFragment() {}

  /**
   * Without this entry, dagger-android finds no factory for the fragment's class, and injecting
   * ViewFlightAirspaceFragment fails at runtime rather than at build time.
   */
  @Binds
  @IntoMap
  @FragmentKey(ViewFlightAirspaceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ViewFlightAirspaceFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ViewFlightAirspaceFragmentSubcomponent extends AndroidInjector<ViewFlightAirspaceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewFlightAirspaceFragment> {}
  }
}
