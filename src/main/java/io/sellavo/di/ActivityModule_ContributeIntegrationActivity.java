/*
 * Declares how IntegrationActivity is injected: through a Dagger subcomponent built on
 * BaseFragmentBuildersModule, whose builder is registered as the activity's injector factory.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.integrations.IntegrationActivity;

@Module(subcomponents = ActivityModule_ContributeIntegrationActivity.IntegrationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeIntegrationActivity {
  private ActivityModule_ContributeIntegrationActivity() {}

  /**
   * Widening the builder to AndroidInjector.Factory lets the dispatching injector look it up by
   * the activity class alone.
   */
  @Binds
  @IntoMap
  @ActivityKey(IntegrationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      IntegrationActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface IntegrationActivitySubcomponent extends AndroidInjector<IntegrationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntegrationActivity> {}
  }
}
