/*
 * Lets dagger.android inject AdvisoriesActivity by mapping its class to a subcomponent Builder.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.advisories.AdvisoriesActivity;

@Module(subcomponents = ActivityModule_ContributeAdvisoriesActivity.AdvisoriesActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAdvisoriesActivity {
  private ActivityModule_ContributeAdvisoriesActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AdvisoriesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AdvisoriesActivitySubcomponent.Builder builder);

  /**
   * The subcomponent's only added module is BaseFragmentBuildersModule.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface AdvisoriesActivitySubcomponent extends AndroidInjector<AdvisoriesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdvisoriesActivity> {}
  }
}
