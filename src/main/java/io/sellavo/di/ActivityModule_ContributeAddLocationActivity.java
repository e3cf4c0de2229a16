/*
 * Provides the injector for AddLocationActivity; its subcomponent is reached through the map entry
 * keyed by that class.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.add.location.AddLocationActivity;

@Module(subcomponents = ActivityModule_ContributeAddLocationActivity.AddLocationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddLocationActivity {
  private ActivityModule_ContributeAddLocationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AddLocationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddLocationActivitySubcomponent.Builder builder);

  /**
   * Bindings from BaseFragmentBuildersModule exist only inside this subcomponent, alongside
   * whatever the parent component offers.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface AddLocationActivitySubcomponent extends AndroidInjector<AddLocationActivity> {
    /**
     * The Activity passed to create is bound as an instance, so the subcomponent's modules can ask
     * for it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddLocationActivity> {}
  }
}
