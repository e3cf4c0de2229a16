/*
 * Provides IntegrationDataFragment with a Dagger child component and enters its builder in the
 * fragment injector map under that class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.integrations.IntegrationDataFragment;

@Module(subcomponents = BaseFragmentBuildersModule_IntegrationFragment.IntegrationDataFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_IntegrationFragment {
  private BaseFragmentBuildersModule_IntegrationFragment() {}

  /**
   * The class name here differs from the fragment's name. Only the key and the subcomponent's type
   * argument decide which fragment is served, so those two must name the same class.
   */
  @Binds
  @IntoMap
  @FragmentKey(IntegrationDataFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IntegrationDataFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface IntegrationDataFragmentSubcomponent extends AndroidInjector<IntegrationDataFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntegrationDataFragment> {}
  }
}
