/*
 * Registers an injecting subcomponent for IntegrationsEditFragment and binds its builder into the
 * class-keyed map that dagger-android consults when injecting fragments.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.integrations.IntegrationsEditFragment;

@Module(subcomponents = BaseFragmentBuildersModule_IntegrationsEditFragment.IntegrationsEditFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_IntegrationsEditFragment {
  private BaseFragmentBuildersModule_IntegrationsEditFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(IntegrationsEditFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IntegrationsEditFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface IntegrationsEditFragmentSubcomponent extends AndroidInjector<IntegrationsEditFragment> {
    /**
     * The builder binds the fragment instance into the subcomponent, so bindings inside it may
     * depend on that IntegrationsEditFragment itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntegrationsEditFragment> {}
  }
}
