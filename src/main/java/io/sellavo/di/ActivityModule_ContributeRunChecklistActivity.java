/*
 * Makes RunChecklistActivity injectable through Dagger Android. Its subcomponent builder is placed
 * in the map of activity injector factories under the activity class, and the subcomponent carries
 * the fragment builder module.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.checklist.RunChecklistActivity;

@Module(subcomponents = ActivityModule_ContributeRunChecklistActivity.RunChecklistActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRunChecklistActivity {
  private ActivityModule_ContributeRunChecklistActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RunChecklistActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RunChecklistActivitySubcomponent.Builder builder);

  /**
   * Fragments injected while this activity is the host resolve through this subcomponent. Their
   * bindings can therefore depend on anything available to it or to its parent.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface RunChecklistActivitySubcomponent extends AndroidInjector<RunChecklistActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RunChecklistActivity> {}
  }
}
