/*
 * Makes a second class named CurrentLocationFragment, from a different package, injectable. It
 * contributes that class's subcomponent builder to the fragment injector map, and each fragment
 * instance gets its own subcomponent.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.location.map.CurrentLocationFragment;

@Module(subcomponents = BaseFragmentBuildersModule_CurrentLocationFragment1.CurrentLocationFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_CurrentLocationFragment1 {
  private BaseFragmentBuildersModule_CurrentLocationFragment1() {}

  /**
   * The key is the Class object, so this fragment and the same-named one in another package occupy
   * separate map entries. The nested interface names do not clash because each is scoped to its
   * outer class.
   */
  @Binds
  @IntoMap
  @FragmentKey(CurrentLocationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CurrentLocationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CurrentLocationFragmentSubcomponent extends AndroidInjector<CurrentLocationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CurrentLocationFragment> {}
  }
}
