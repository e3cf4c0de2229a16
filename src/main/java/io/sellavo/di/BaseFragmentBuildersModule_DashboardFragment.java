/*
 * Makes DashboardFragment injectable by adding its subcomponent builder to the support-fragment
 * injector factory map under the fragment's class. The subcomponent declares no modules of its own
 * and relies on its parent's bindings.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.home.dashboard.DashboardFragment;

@Module(subcomponents = BaseFragmentBuildersModule_DashboardFragment.DashboardFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_DashboardFragment {
  private BaseFragmentBuildersModule_DashboardFragment() {}

  /**
   * Lookup uses the fragment's exact runtime class, so a subclass of DashboardFragment would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(DashboardFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DashboardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {}
  }
}
