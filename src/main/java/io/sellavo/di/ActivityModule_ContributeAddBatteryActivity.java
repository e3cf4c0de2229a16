/*
 * Registers an injector factory for AddBatteryActivity in the Activity-keyed map, backed by a
 * subcomponent that includes BaseFragmentBuildersModule.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.add.battery.AddBatteryActivity;

@Module(subcomponents = ActivityModule_ContributeAddBatteryActivity.AddBatteryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddBatteryActivity {
  private ActivityModule_ContributeAddBatteryActivity() {}

  /**
   * The Builder extends AndroidInjector.Builder, which is itself an AndroidInjector.Factory, so it
   * can stand as the map value.
   */
  @Binds
  @IntoMap
  @ActivityKey(AddBatteryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddBatteryActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface AddBatteryActivitySubcomponent extends AndroidInjector<AddBatteryActivity> {
    /**
     * Its create call seeds the Activity instance, then builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddBatteryActivity> {}
  }
}
