/*
 * Gives LoggingLocationTabPagerFragment its own Dagger subcomponent and binds the subcomponent's
 * builder into the map from fragment class to injector factory, where injection requests for that
 * fragment are resolved.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.location.LoggingLocationTabPagerFragment;

@Module(subcomponents = BaseFragmentBuildersModule_LoggingLocationTabPagerFragment.LoggingLocationTabPagerFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_LoggingLocationTabPagerFragment {
  private BaseFragmentBuildersModule_LoggingLocationTabPagerFragment() {}

  /**
   * The key and the subcomponent's type argument both name LoggingLocationTabPagerFragment. If
   * they disagree, the factory found for one class would inject another type, so keep them
   * matched.
   */
  @Binds
  @IntoMap
  @FragmentKey(LoggingLocationTabPagerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoggingLocationTabPagerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LoggingLocationTabPagerFragmentSubcomponent extends AndroidInjector<LoggingLocationTabPagerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoggingLocationTabPagerFragment> {}
  }
}
