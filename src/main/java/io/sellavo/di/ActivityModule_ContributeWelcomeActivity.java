/*
 * Registers WelcomeActivity with Dagger Android injection. The subcomponent builder becomes the
 * activity's injector factory in the activity-keyed map. The subcomponent adds
 * BaseFragmentBuildersModule for fragment injection.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.quickstart.WelcomeActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWelcomeActivity {
  private ActivityModule_ContributeWelcomeActivity() {}

  /**
   * The activity class is the map key that is looked up when the activity asks for injection.
   */
  @Binds
  @IntoMap
  @ActivityKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {
    }
  }
}
