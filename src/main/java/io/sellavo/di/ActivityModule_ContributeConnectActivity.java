/*
 * Registers ConnectActivity with dagger.android: its class maps to a Builder for a subcomponent
 * using BaseFragmentBuildersModule.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.integrations.connect.ConnectActivity;

@Module(subcomponents = ActivityModule_ContributeConnectActivity.ConnectActivitySubcomponent.class)
public abstract class ActivityModule_ContributeConnectActivity {
  private ActivityModule_ContributeConnectActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ConnectActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ConnectActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ConnectActivitySubcomponent extends AndroidInjector<ConnectActivity> {
    /**
     * create(activity) seeds the instance and builds the injector in one call.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectActivity> {}
  }
}
