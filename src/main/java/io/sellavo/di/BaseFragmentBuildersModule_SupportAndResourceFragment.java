/*
 * Gives SupportAndResourceFragment a dagger-android injector. The module names a subcomponent for
 * the fragment and binds that subcomponent's builder into the factory map, keyed by the fragment
 * class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.profile.support.SupportAndResourceFragment;

@Module(subcomponents = BaseFragmentBuildersModule_SupportAndResourceFragment.SupportAndResourceFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_SupportAndResourceFragment {
  private BaseFragmentBuildersModule_SupportAndResourceFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SupportAndResourceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SupportAndResourceFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SupportAndResourceFragmentSubcomponent extends AndroidInjector<SupportAndResourceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SupportAndResourceFragment> {}
  }
}
