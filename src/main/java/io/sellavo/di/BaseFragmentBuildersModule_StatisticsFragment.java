/*
 * Makes StatisticsFragment injectable through dagger-android. This module's subcomponent injects
 * the fragment, and its builder is entered into the factory map under StatisticsFragment.class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.options.flight.statistics.StatisticsFragment;

@Module(subcomponents = BaseFragmentBuildersModule_StatisticsFragment.StatisticsFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_StatisticsFragment {
  private BaseFragmentBuildersModule_StatisticsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(StatisticsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      StatisticsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StatisticsFragmentSubcomponent extends AndroidInjector<StatisticsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StatisticsFragment> {}
  }
}
