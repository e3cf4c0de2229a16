/*
 * Registers TabWeatherFragment for dagger-android injection. The subcomponent declared here
 * injects the fragment, and its builder is placed in the fragment injector map under the
 * fragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.airspace.views.TabWeatherFragment;

@Module(subcomponents = BaseFragmentBuildersModule_TabWeatherFragment.TabWeatherFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_TabWeatherFragment {
  private BaseFragmentBuildersModule_TabWeatherFragment() {}

  /**
   * Binds rather than provides. Dagger reuses the builder it creates for the subcomponent, and
   * this method is never called or implemented.
   */
  @Binds
  @IntoMap
  @FragmentKey(TabWeatherFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TabWeatherFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TabWeatherFragmentSubcomponent extends AndroidInjector<TabWeatherFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TabWeatherFragment> {}
  }
}
