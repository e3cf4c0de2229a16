/*
 * Makes PilotScreenActivity injectable. It binds the activity's subcomponent builder into the map
 * of activity injector factories, and the subcomponent installs the fragment builder module so
 * fragments under this screen can be injected.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.flight_deck.PilotScreenActivity;

@Module(subcomponents = ActivityModule_ContributePilotScreenActivity.PilotScreenActivitySubcomponent.class)
public abstract class ActivityModule_ContributePilotScreenActivity {
  private ActivityModule_ContributePilotScreenActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PilotScreenActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PilotScreenActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface PilotScreenActivitySubcomponent extends AndroidInjector<PilotScreenActivity> {
    /**
     * The abstract builder inherits seedInstance and build from AndroidInjector.Builder. Creating
     * the injector passes the activity in first and then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PilotScreenActivity> {}
  }
}
