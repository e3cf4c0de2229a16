/*
 * Registers AirspaceActivity's injector: a map entry under its class whose value builds a
 * subcomponent with BaseFragmentBuildersModule.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.airspace.views.AirspaceActivity;

@Module(subcomponents = ActivityModule_ContributeAirspaceActivity.AirspaceActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAirspaceActivity {
  private ActivityModule_ContributeAirspaceActivity() {}

  /**
   * The wildcard Factory type lets this entry share one map with the factories of the other
   * Activities.
   */
  @Binds
  @IntoMap
  @ActivityKey(AirspaceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AirspaceActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface AirspaceActivitySubcomponent extends AndroidInjector<AirspaceActivity> {
    /**
     * Each injection creates a fresh subcomponent from this Builder, seeded with the Activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AirspaceActivity> {}
  }
}
