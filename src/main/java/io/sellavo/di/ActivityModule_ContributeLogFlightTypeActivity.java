/*
 * Registers LogFlightTypeActivity for Dagger Android injection. A subcomponent carrying
 * BaseFragmentBuildersModule is declared, and its builder becomes the activity's injector factory
 * in the class-keyed map.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.LogFlightTypeActivity;

@Module(subcomponents = ActivityModule_ContributeLogFlightTypeActivity.LogFlightTypeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLogFlightTypeActivity {
  private ActivityModule_ContributeLogFlightTypeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LogFlightTypeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LogFlightTypeActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface LogFlightTypeActivitySubcomponent extends AndroidInjector<LogFlightTypeActivity> {
    /**
     * Extending AndroidInjector.Builder lets Dagger generate the builder, which seeds the
     * LogFlightTypeActivity instance into the subcomponent before it is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LogFlightTypeActivity> {}
  }
}
