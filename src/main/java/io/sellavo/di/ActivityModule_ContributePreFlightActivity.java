/*
 * Makes PreFlightActivity injectable by contributing its subcomponent builder, keyed by the
 * activity class, to the activity injector map. The subcomponent includes the fragment builder
 * module for its fragments.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.flight_deck.PreFlightActivity;

@Module(subcomponents = ActivityModule_ContributePreFlightActivity.PreFlightActivitySubcomponent.class)
public abstract class ActivityModule_ContributePreFlightActivity {
  private ActivityModule_ContributePreFlightActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PreFlightActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PreFlightActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface PreFlightActivitySubcomponent extends AndroidInjector<PreFlightActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreFlightActivity> {}
  }
}
