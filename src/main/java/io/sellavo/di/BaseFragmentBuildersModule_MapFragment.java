/*
 * Binds MapFragment to a dedicated Dagger subcomponent whose builder serves as the injector
 * factory keyed by MapFragment.class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.mapbox.mapfragment.views.MapFragment;

@Module(subcomponents = BaseFragmentBuildersModule_MapFragment.MapFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_MapFragment {
  private BaseFragmentBuildersModule_MapFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MapFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MapFragmentSubcomponent.Builder builder);

  /**
   * One subcomponent instance is built per injected MapFragment, so each map fragment gets its own
   * set of subcomponent-scoped objects.
   */
  @Subcomponent
  public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapFragment> {}
  }
}
