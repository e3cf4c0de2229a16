/*
 * Binds BatteryListFragment's subcomponent builder into the injector map under that class.
 * Injecting a BatteryListFragment then creates the subcomponent and runs its members injection.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.listbattery.BatteryListFragment;

@Module(subcomponents = BaseFragmentBuildersModule_BatteryListFragment.BatteryListFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_BatteryListFragment {
  private BaseFragmentBuildersModule_BatteryListFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(BatteryListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BatteryListFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector supplies the inject method. No further members are declared because
   * inject is the only method dagger-android calls.
   */
  @Subcomponent
  public interface BatteryListFragmentSubcomponent extends AndroidInjector<BatteryListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BatteryListFragment> {}
  }
}
