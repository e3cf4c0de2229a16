/*
 * Makes EditFlightDroneFragment injectable by binding its subcomponent builder into the map of
 * support-fragment injector factories under the fragment class. The module-less subcomponent
 * resolves everything through its parent components.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.drone.EditFlightDroneFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditFlightDroneFragment.EditFlightDroneFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditFlightDroneFragment {
  private BaseFragmentBuildersModule_EditFlightDroneFragment() {}

  /**
   * The key uses the support-library FragmentKey, so this entry lands in the support-fragment map
   * rather than the framework-fragment one.
   */
  @Binds
  @IntoMap
  @FragmentKey(EditFlightDroneFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditFlightDroneFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditFlightDroneFragmentSubcomponent extends AndroidInjector<EditFlightDroneFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightDroneFragment> {}
  }
}
