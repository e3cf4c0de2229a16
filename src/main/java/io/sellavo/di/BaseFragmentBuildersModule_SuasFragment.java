/*
 * Wires SuasFragment into dagger-android. A subcomponent that injects it is declared here, and the
 * subcomponent's builder goes into the injector-factory map, keyed by the fragment class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.profile.suas.SuasFragment;

@Module(subcomponents = BaseFragmentBuildersModule_SuasFragment.SuasFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_SuasFragment {
  private BaseFragmentBuildersModule_SuasFragment() {}

  /**
   * The fragment is injected only if this entry is present. Without it, dagger-android finds no
   * factory for SuasFragment.class and fails when injecting it.
   */
  @Binds
  @IntoMap
  @FragmentKey(SuasFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SuasFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SuasFragmentSubcomponent extends AndroidInjector<SuasFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SuasFragment> {}
  }
}
