/*
 * Declares the Dagger subcomponent that injects RpicFragment and binds its builder into the
 * fragment injector factory map by class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.profile.rpic.RpicFragment;

@Module(subcomponents = BaseFragmentBuildersModule_RpicFragment.RpicFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_RpicFragment {
  /**
   * The private constructor blocks instantiation. The module is abstract and carries only a
   * binding declaration, so no instance is needed.
   */
  private BaseFragmentBuildersModule_RpicFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(RpicFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RpicFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface RpicFragmentSubcomponent extends AndroidInjector<RpicFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RpicFragment> {}
  }
}
