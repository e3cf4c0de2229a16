/*
 * Makes EditFlightBatteryFragment injectable by mapping its subcomponent builder under the
 * fragment class in the support-fragment injector factory map. Each injection builds a
 * subcomponent seeded with the fragment, and that subcomponent has no modules of its own.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.battery.EditFlightBatteryFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditFlightBatteryFragment.EditFlightBatteryFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditFlightBatteryFragment {
  private BaseFragmentBuildersModule_EditFlightBatteryFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EditFlightBatteryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditFlightBatteryFragmentSubcomponent.Builder builder);

  /**
   * Bindings come only from ancestor components, so adding a dependency to the fragment requires
   * it to be bound in the hosting activity's subcomponent or above.
   */
  @Subcomponent
  public interface EditFlightBatteryFragmentSubcomponent extends AndroidInjector<EditFlightBatteryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightBatteryFragment> {}
  }
}
