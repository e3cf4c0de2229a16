/*
 * Wires EditChecklistActivity into Dagger Android injection by declaring a subcomponent for that
 * activity and placing its builder in the activity factory map under the activity's class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.checklist.EditChecklistActivity;

@Module(subcomponents = ActivityModule_ContributeEditChecklistActivity.EditChecklistActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEditChecklistActivity {
  private ActivityModule_ContributeEditChecklistActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EditChecklistActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditChecklistActivitySubcomponent.Builder builder);

  /**
   * BaseFragmentBuildersModule becomes part of each graph built for this activity, alongside the
   * bindings inherited from the parent component.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface EditChecklistActivitySubcomponent extends AndroidInjector<EditChecklistActivity> {
    /**
     * AndroidInjector.Builder seeds the activity instance into the subcomponent before it is
     * built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditChecklistActivity> {}
  }
}
