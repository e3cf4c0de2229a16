/*
 * Wires ViewAllDronesActivity into Dagger Android injection. The abstract binding exposes the
 * subcomponent builder as the AndroidInjector factory for that activity class in the shared
 * activity map. The built subcomponent inherits the parent graph and adds the fragment bindings
 * from BaseFragmentBuildersModule.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.drone.ViewAllDronesActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeViewAllDronesActivity.ViewAllDronesActivitySubcomponent.class)
public abstract class ActivityModule_ContributeViewAllDronesActivity {
  /**
   * Private and abstract, so no instance exists; only the annotations are used.
   */
  private ActivityModule_ContributeViewAllDronesActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ViewAllDronesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllDronesActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ViewAllDronesActivitySubcomponent extends AndroidInjector<ViewAllDronesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllDronesActivity> {
    }
  }
}
