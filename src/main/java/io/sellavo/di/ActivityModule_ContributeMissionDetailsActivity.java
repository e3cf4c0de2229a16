/*
 * Makes MissionDetailsActivity injectable. Its subcomponent builder is added to the activity-keyed
 * factory map, and each injection builds a fresh subcomponent seeded with that activity instance.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.view.mission.MissionDetailsActivity;

@Module(subcomponents = ActivityModule_ContributeMissionDetailsActivity.MissionDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMissionDetailsActivity {
  private ActivityModule_ContributeMissionDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MissionDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MissionDetailsActivitySubcomponent.Builder builder);

  /**
   * Installing BaseFragmentBuildersModule here makes the fragment injector subcomponents children
   * of this activity subcomponent. They can then reach this activity's bindings as well as those
   * of the parent component.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface MissionDetailsActivitySubcomponent extends AndroidInjector<MissionDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MissionDetailsActivity> {}
  }
}
