/*
 * Declares a Dagger child component for PilotFragment and registers its builder as the injector
 * factory found by PilotFragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.profile.pilot.PilotFragment;

@Module(subcomponents = BaseFragmentBuildersModule_PilotFragment.PilotFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_PilotFragment {
  private BaseFragmentBuildersModule_PilotFragment() {}

  /**
   * Binding the builder rather than a finished injector defers building until injection time, so
   * each PilotFragment receives a fresh subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(PilotFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PilotFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PilotFragmentSubcomponent extends AndroidInjector<PilotFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PilotFragment> {}
  }
}
