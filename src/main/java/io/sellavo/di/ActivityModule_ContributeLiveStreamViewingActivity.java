/*
 * Lets LiveStreamViewingActivity receive Dagger Android injection. A subcomponent for it is
 * declared, and its builder is bound as the factory for that activity class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.streaming.viewing.view.LiveStreamViewingActivity;

@Module(subcomponents = ActivityModule_ContributeLiveStreamViewingActivity.LiveStreamViewingActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLiveStreamViewingActivity {
  private ActivityModule_ContributeLiveStreamViewingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LiveStreamViewingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LiveStreamViewingActivitySubcomponent.Builder builder);

  /**
   * With no modules, this subcomponent supplies only the seeded activity, and every other
   * dependency must come from the parent component.
   */
  @Subcomponent
  public interface LiveStreamViewingActivitySubcomponent extends AndroidInjector<LiveStreamViewingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LiveStreamViewingActivity> {}
  }
}
