/*
 * Wires AddDroneActivity into the Activity injector map; the key is the class object and the value
 * is the subcomponent's Builder.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.add.drone.AddDroneActivity;

@Module(subcomponents = ActivityModule_ContributeAddDroneActivity.AddDroneActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddDroneActivity {
  private ActivityModule_ContributeAddDroneActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AddDroneActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddDroneActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface AddDroneActivitySubcomponent extends AndroidInjector<AddDroneActivity> {
    /**
     * Dagger supplies this Builder's implementation.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddDroneActivity> {}
  }
}
