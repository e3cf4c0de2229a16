/*
 * Makes LocationEditFragment injectable by declaring its Dagger child component and exposing the
 * component's builder as the factory for that fragment class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.location.edit.LocationEditFragment;

@Module(subcomponents = BaseFragmentBuildersModule_LocationEditFragment.LocationEditFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_LocationEditFragment {
  private BaseFragmentBuildersModule_LocationEditFragment() {}

  /**
   * The wildcard return type lets builders for different fragment types share one map of
   * factories. The entry's key picks out this one for LocationEditFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(LocationEditFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LocationEditFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LocationEditFragmentSubcomponent extends AndroidInjector<LocationEditFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationEditFragment> {}
  }
}
