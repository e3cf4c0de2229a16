/*
 * Hooks LogFlightActivity into Dagger Android injection through a subcomponent that includes
 * BaseFragmentBuildersModule, whose builder is bound into the activity factory map under the
 * activity's class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.LogFlightActivity;

@Module(subcomponents = ActivityModule_ContributeLogFlightActivity.LogFlightActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLogFlightActivity {
  private ActivityModule_ContributeLogFlightActivity() {}

  /**
   * The return type must be an AndroidInjector.Factory of an Activity subtype, so that this entry
   * joins the same map as the other activity bindings.
   */
  @Binds
  @IntoMap
  @ActivityKey(LogFlightActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LogFlightActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface LogFlightActivitySubcomponent extends AndroidInjector<LogFlightActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LogFlightActivity> {}
  }
}
