/*
 * Makes AddChecklistActivity injectable: a map entry under its class points at a factory for a
 * subcomponent built with BaseFragmentBuildersModule.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.add.checklist.AddChecklistActivity;

@Module(subcomponents = ActivityModule_ContributeAddChecklistActivity.AddChecklistActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddChecklistActivity {
  /**
   * Private because the module is only read for its annotations and abstract bindings, never
   * instantiated.
   */
  private ActivityModule_ContributeAddChecklistActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AddChecklistActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddChecklistActivitySubcomponent.Builder builder);

  /**
   * A new subcomponent is built each time an Activity instance is injected.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface AddChecklistActivitySubcomponent extends AndroidInjector<AddChecklistActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddChecklistActivity> {}
  }
}
