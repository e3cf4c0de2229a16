/*
 * Lets dagger-android inject TeamsAndAccountsFragment. The module installs a subcomponent for the
 * fragment and contributes that subcomponent's builder to the factory map, keyed by the fragment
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

import io.sellavo.dashboard.content.profile.teams.TeamsAndAccountsFragment;

@Module(subcomponents = BaseFragmentBuildersModule_TeamsAndAccountsFragment.TeamsAndAccountsFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_TeamsAndAccountsFragment {
  private BaseFragmentBuildersModule_TeamsAndAccountsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(TeamsAndAccountsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TeamsAndAccountsFragmentSubcomponent.Builder builder);

  /**
   * Each injection creates a new instance of this subcomponent. Bindings scoped to it therefore
   * live only for that one fragment instance.
   */
  @Subcomponent
  public interface TeamsAndAccountsFragmentSubcomponent extends AndroidInjector<TeamsAndAccountsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TeamsAndAccountsFragment> {}
  }
}
