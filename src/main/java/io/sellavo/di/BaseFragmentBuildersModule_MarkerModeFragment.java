/*
 * Provides MarkerModeFragment with a Dagger subcomponent and publishes the subcomponent's builder
 * as the injector factory for that class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.airspace.views.MarkerModeFragment;

@Module(subcomponents = BaseFragmentBuildersModule_MarkerModeFragment.MarkerModeFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_MarkerModeFragment {
  private BaseFragmentBuildersModule_MarkerModeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MarkerModeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MarkerModeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MarkerModeFragmentSubcomponent extends AndroidInjector<MarkerModeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MarkerModeFragment> {}
  }
}
