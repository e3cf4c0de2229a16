/*
 * Registers FlightNotesActivity for Dagger Android injection. Its subcomponent includes
 * BaseFragmentBuildersModule, and the subcomponent's builder is bound into the activity factory
 * map keyed by the activity class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.flight_deck.FlightNotesActivity;

@Module(subcomponents = ActivityModule_ContributeFlightNotesActivity.FlightNotesActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFlightNotesActivity {
  private ActivityModule_ContributeFlightNotesActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FlightNotesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FlightNotesActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface FlightNotesActivitySubcomponent extends AndroidInjector<FlightNotesActivity> {
    /**
     * The builder reached through the map creates a fresh subcomponent for each
     * FlightNotesActivity instance that is injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightNotesActivity> {}
  }
}
