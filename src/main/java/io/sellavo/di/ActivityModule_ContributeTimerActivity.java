/*
 * Makes TimerActivity injectable. It binds the activity's subcomponent builder into the
 * activity-keyed injector factory map, and the subcomponent installs the fragment builder module
 * for fragments inside the timer screen.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.timer.TimerActivity;

@Module(subcomponents = ActivityModule_ContributeTimerActivity.TimerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTimerActivity {
  /**
   * Never instantiated, because Dagger reads the abstract declarations only.
   */
  private ActivityModule_ContributeTimerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(TimerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TimerActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface TimerActivitySubcomponent extends AndroidInjector<TimerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TimerActivity> {}
  }
}
