/*
 * Registers a Dagger child component that injects MissionScheduleFragment, with its builder mapped
 * under MissionScheduleFragment.class for class-based lookup.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.view.mission.MissionScheduleFragment;

@Module(subcomponents = BaseFragmentBuildersModule_MissionScheduleFragment.MissionScheduleFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_MissionScheduleFragment {
  private BaseFragmentBuildersModule_MissionScheduleFragment() {}

  /**
   * This module takes effect only once a parent component or module includes it. Until then the
   * entry is absent and the fragment's injection finds no factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(MissionScheduleFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MissionScheduleFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MissionScheduleFragmentSubcomponent extends AndroidInjector<MissionScheduleFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MissionScheduleFragment> {}
  }
}
