/*
 * Registers EditBatteryActivity with Dagger Android injection. The activity's class key maps to
 * the builder of a subcomponent that includes BaseFragmentBuildersModule, so injecting that
 * activity builds this subcomponent and fills its fields.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.battery.EditBatteryActivity;

@Module(subcomponents = ActivityModule_ContributeEditBatteryActivity.EditBatteryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEditBatteryActivity {
  private ActivityModule_ContributeEditBatteryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EditBatteryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditBatteryActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface EditBatteryActivitySubcomponent extends AndroidInjector<EditBatteryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditBatteryActivity> {}
  }
}
