/*
 * Maps AssetsFragment to a subcomponent built anew for each injection, so the fragment's injected
 * members are filled from the parent graph.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.AssetsFragment;

/**
 * The subcomponent must be named in this attribute before Dagger will accept its Builder as a
 * binding in the module below.
 */
@Module(subcomponents = BaseFragmentBuildersModule_AssetsFragment.AssetsFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_AssetsFragment {
  private BaseFragmentBuildersModule_AssetsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AssetsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AssetsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AssetsFragmentSubcomponent extends AndroidInjector<AssetsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AssetsFragment> {}
  }
}
