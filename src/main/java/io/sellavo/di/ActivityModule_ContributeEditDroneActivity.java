/*
 * Lets EditDroneActivity be injected through Dagger Android. A subcomponent for the activity is
 * declared here, and its builder is bound as the factory for that activity class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.drone.EditDroneActivity;

@Module(subcomponents = ActivityModule_ContributeEditDroneActivity.EditDroneActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEditDroneActivity {
  private ActivityModule_ContributeEditDroneActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EditDroneActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditDroneActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface EditDroneActivitySubcomponent extends AndroidInjector<EditDroneActivity> {
    /**
     * Dagger generates this builder, and the activity instance passed at injection time becomes a
     * binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditDroneActivity> {}
  }
}
