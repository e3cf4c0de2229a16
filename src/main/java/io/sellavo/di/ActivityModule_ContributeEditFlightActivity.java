/*
 * Declares the Dagger subcomponent that injects EditFlightActivity and publishes its builder in
 * the map of activity injector factories, keyed by the activity class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.EditFlightActivity;

@Module(subcomponents = ActivityModule_ContributeEditFlightActivity.EditFlightActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEditFlightActivity {
  private ActivityModule_ContributeEditFlightActivity() {}

  /**
   * Each activity class may appear only once in this map, so a second binding under the same key
   * fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ActivityKey(EditFlightActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditFlightActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface EditFlightActivitySubcomponent extends AndroidInjector<EditFlightActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightActivity> {}
  }
}
