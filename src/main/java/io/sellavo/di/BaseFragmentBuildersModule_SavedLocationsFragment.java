/*
 * Provides SavedLocationsFragment with its own Dagger child component and registers that
 * component's builder as the injector factory keyed by the fragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.location.saved.SavedLocationsFragment;

@Module(subcomponents = BaseFragmentBuildersModule_SavedLocationsFragment.SavedLocationsFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_SavedLocationsFragment {
  private BaseFragmentBuildersModule_SavedLocationsFragment() {}

  /**
   * The key names SavedLocationsFragment exactly. A lookup with another fragment class, even a
   * related one in the same package, does not reach this factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(SavedLocationsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SavedLocationsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SavedLocationsFragmentSubcomponent extends AndroidInjector<SavedLocationsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SavedLocationsFragment> {}
  }
}
