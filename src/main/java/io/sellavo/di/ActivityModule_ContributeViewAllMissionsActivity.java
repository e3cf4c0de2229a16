/*
 * Registers ViewAllMissionsActivity for Dagger Android injection. The @Binds method exposes the
 * subcomponent builder as the activity's injector factory in the map keyed by activity class. Each
 * injection builds a subcomponent that holds the parent bindings plus those of
 * BaseFragmentBuildersModule.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.view.mission.ViewAllMissionsActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeViewAllMissionsActivity.ViewAllMissionsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeViewAllMissionsActivity {
  private ActivityModule_ContributeViewAllMissionsActivity() {}

  /**
   * This is a binding only, with no body, so Dagger supplies the builder itself; a second module
   * keyed on the same class would clash here.
   */
  @Binds
  @IntoMap
  @ActivityKey(ViewAllMissionsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllMissionsActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ViewAllMissionsActivitySubcomponent extends AndroidInjector<ViewAllMissionsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllMissionsActivity> {
    }
  }
}
