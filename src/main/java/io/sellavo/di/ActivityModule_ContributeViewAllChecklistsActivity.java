/*
 * Registers the injector for ViewAllChecklistsActivity with Dagger Android. The @Binds method puts
 * this module's subcomponent builder into the activity-keyed map of injector factories. When the
 * activity is injected, its class is looked up in that map and a subcomponent is built that also
 * carries the fragment bindings of BaseFragmentBuildersModule.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeViewAllChecklistsActivity.ViewAllChecklistsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeViewAllChecklistsActivity {
  /**
   * The private constructor keeps the class from being instantiated; Dagger only reads its
   * annotations.
   */
  private ActivityModule_ContributeViewAllChecklistsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ViewAllChecklistsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllChecklistsActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ViewAllChecklistsActivitySubcomponent extends AndroidInjector<ViewAllChecklistsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllChecklistsActivity> {
    }
  }
}
