/*
 * Makes TimerFragment injectable by dagger-android. A subcomponent is declared for the fragment,
 * and its builder enters the injector-factory map under TimerFragment.class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.timer.TimerFragment;

@Module(subcomponents = BaseFragmentBuildersModule_TimerFragment.TimerFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_TimerFragment {
  private BaseFragmentBuildersModule_TimerFragment() {}

  /**
   * The builder of the subcomponent below is the factory stored here. Dagger asks it for a new
   * TimerFragment injector on each injection.
   */
  @Binds
  @IntoMap
  @FragmentKey(TimerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TimerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TimerFragmentSubcomponent extends AndroidInjector<TimerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TimerFragment> {}
  }
}
