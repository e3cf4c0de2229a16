/*
 * Registers LiveStreamListActivity with Dagger Android by declaring its subcomponent and binding
 * that subcomponent's builder into the activity factory map.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.streaming.list.views.LiveStreamListActivity;

@Module(subcomponents = ActivityModule_ContributeLiveStreamListActivity.LiveStreamListActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLiveStreamListActivity {
  private ActivityModule_ContributeLiveStreamListActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LiveStreamListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LiveStreamListActivitySubcomponent.Builder builder);

  /**
   * No modules are listed, so this graph holds only the seeded activity instance and the bindings
   * inherited from the parent component.
   */
  @Subcomponent
  public interface LiveStreamListActivitySubcomponent extends AndroidInjector<LiveStreamListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LiveStreamListActivity> {}
  }
}
