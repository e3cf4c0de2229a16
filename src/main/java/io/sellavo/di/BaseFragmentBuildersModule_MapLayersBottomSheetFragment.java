/*
 * Declares a Dagger child component for MapLayersDialogFragment and enters its builder in the
 * fragment injector map, although the module's name refers to a bottom sheet.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.mapbox.mapsettings.views.MapLayersDialogFragment;

@Module(subcomponents = BaseFragmentBuildersModule_MapLayersBottomSheetFragment.MapLayersDialogFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_MapLayersBottomSheetFragment {
  private BaseFragmentBuildersModule_MapLayersBottomSheetFragment() {}

  /**
   * Only the key class matters for lookup. The builder is matched to MapLayersDialogFragment
   * instances, whatever name the enclosing module carries.
   */
  @Binds
  @IntoMap
  @FragmentKey(MapLayersDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MapLayersDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MapLayersDialogFragmentSubcomponent extends AndroidInjector<MapLayersDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapLayersDialogFragment> {}
  }
}
