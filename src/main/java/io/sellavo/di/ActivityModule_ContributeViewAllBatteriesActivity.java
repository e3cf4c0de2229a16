/*
 * Makes ViewAllBatteriesActivity injectable. Its subcomponent builder is contributed to the map of
 * activity injector factories, and a subcomponent built per activity instance injects it and
 * installs the fragment builder module for hosted fragments.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.battery.ViewAllBatteriesActivity;

@Module(subcomponents = ActivityModule_ContributeViewAllBatteriesActivity.ViewAllBatteriesActivitySubcomponent.class)
public abstract class ActivityModule_ContributeViewAllBatteriesActivity {
  private ActivityModule_ContributeViewAllBatteriesActivity() {}

  /**
   * If two modules contributed a builder under this same activity key, the map binding would have
   * a duplicate key. Each activity class therefore appears in only one contributing module.
   */
  @Binds
  @IntoMap
  @ActivityKey(ViewAllBatteriesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ViewAllBatteriesActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ViewAllBatteriesActivitySubcomponent extends AndroidInjector<ViewAllBatteriesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllBatteriesActivity> {}
  }
}
