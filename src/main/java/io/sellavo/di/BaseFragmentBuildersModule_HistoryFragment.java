/*
 * Declares a Dagger subcomponent that injects HistoryFragment and maps its builder under
 * HistoryFragment.class for class-based injector lookup.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.HistoryFragment;

@Module(subcomponents = BaseFragmentBuildersModule_HistoryFragment.HistoryFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_HistoryFragment {
  private BaseFragmentBuildersModule_HistoryFragment() {}

  /**
   * The parameter type names the builder nested below. Dagger can supply it because the module
   * annotation lists that subcomponent among its children.
   */
  @Binds
  @IntoMap
  @FragmentKey(HistoryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      HistoryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryFragment> {}
  }
}
