/*
 * Registers SearchModeFragment with dagger-android. The module installs a subcomponent for that
 * fragment and puts the subcomponent's builder into the injector-factory map, under the fragment's
 * class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.airspace.views.SearchModeFragment;

@Module(subcomponents = BaseFragmentBuildersModule_SearchModeFragment.SearchModeFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_SearchModeFragment {
  private BaseFragmentBuildersModule_SearchModeFragment() {}

  /**
   * The subcomponent builder is itself an AndroidInjector.Factory. Binding it into the map lets
   * the dispatching injector build a fresh subcomponent for each SearchModeFragment it injects.
   */
  @Binds
  @IntoMap
  @FragmentKey(SearchModeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SearchModeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchModeFragmentSubcomponent extends AndroidInjector<SearchModeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchModeFragment> {}
  }
}
