/*
 * Makes EditFlightDurationFragment injectable through Dagger Android. Its subcomponent builder
 * goes into the fragment-keyed injector factory map, and each fragment gets a fresh subcomponent
 * seeded with that instance.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.duration.EditFlightDurationFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditFlightDurationFragment.EditFlightDurationFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditFlightDurationFragment {
  private BaseFragmentBuildersModule_EditFlightDurationFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EditFlightDurationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditFlightDurationFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so the fragment can only receive bindings that already exist in the
   * activity subcomponent hosting it or in the components above that.
   */
  @Subcomponent
  public interface EditFlightDurationFragmentSubcomponent extends AndroidInjector<EditFlightDurationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightDurationFragment> {}
  }
}
