/*
 * Connects EditLocationActivity to Dagger Android. The module names a subcomponent for it and
 * binds that subcomponent's builder into the activity factory map under the activity's class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.location.EditLocationActivity;

@Module(subcomponents = ActivityModule_ContributeEditLocationActivity.EditLocationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEditLocationActivity {
  private ActivityModule_ContributeEditLocationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EditLocationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditLocationActivitySubcomponent.Builder builder);

  /**
   * Through this module list, the activity's graph gets BaseFragmentBuildersModule's bindings in
   * addition to everything inherited from the parent component.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface EditLocationActivitySubcomponent extends AndroidInjector<EditLocationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditLocationActivity> {}
  }
}
