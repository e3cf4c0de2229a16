/*
 * Adds TabAdvisoriesFragment to dagger-android injection. A subcomponent for the fragment is
 * declared, and its builder is bound into the factory map under TabAdvisoriesFragment.class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.airspace.views.TabAdvisoriesFragment;

@Module(subcomponents = BaseFragmentBuildersModule_TabAdvisoriesFragment.TabAdvisoriesFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_TabAdvisoriesFragment {
  private BaseFragmentBuildersModule_TabAdvisoriesFragment() {}

  /**
   * The key is the exact fragment class. A subclass of TabAdvisoriesFragment would need its own
   * entry to be injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(TabAdvisoriesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TabAdvisoriesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TabAdvisoriesFragmentSubcomponent extends AndroidInjector<TabAdvisoriesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TabAdvisoriesFragment> {}
  }
}
