/*
 * Makes MapSettingsDialogFragment injectable by registering a child component for it and binding
 * that component's builder under the fragment's class key.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.mapbox.mapsettings.views.MapSettingsDialogFragment;

@Module(subcomponents = BaseFragmentBuildersModule_MapSettingsDialogFragment.MapSettingsDialogFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_MapSettingsDialogFragment {
  private BaseFragmentBuildersModule_MapSettingsDialogFragment() {}

  /**
   * A dialog fragment is still a support Fragment, so its factory sits in the same Fragment-typed
   * map as ordinary fragments and is found in the same way.
   */
  @Binds
  @IntoMap
  @FragmentKey(MapSettingsDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MapSettingsDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MapSettingsDialogFragmentSubcomponent extends AndroidInjector<MapSettingsDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapSettingsDialogFragment> {}
  }
}
