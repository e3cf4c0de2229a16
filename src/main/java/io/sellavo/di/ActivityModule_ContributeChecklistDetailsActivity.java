/*
 * Makes ChecklistDetailsActivity injectable by adding its subcomponent Builder, keyed by the
 * Activity class, to the map dagger.android consults at injection time.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.checklist.ChecklistDetailsActivity;

@Module(subcomponents = ActivityModule_ContributeChecklistDetailsActivity.ChecklistDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeChecklistDetailsActivity {
  private ActivityModule_ContributeChecklistDetailsActivity() {}

  /**
   * The lookup is by exact class, so only ChecklistDetailsActivity itself, not a subclass,
   * resolves to this entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(ChecklistDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChecklistDetailsActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ChecklistDetailsActivitySubcomponent extends AndroidInjector<ChecklistDetailsActivity> {
    /**
     * The Builder's implementation comes from Dagger; it takes the Activity and returns the
     * injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChecklistDetailsActivity> {}
  }
}
