/*
 * Declares a Dagger child component that fills the injected fields of
 * EditFlightLocationTabFragment from the graph of whichever parent component installs this module.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.location.EditFlightLocationTabFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditFlightLocationTabFragment.EditFlightLocationTabFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditFlightLocationTabFragment {
  private BaseFragmentBuildersModule_EditFlightLocationTabFragment() {}

  /**
   * Adds the subcomponent builder to a map keyed by fragment class. A dispatching injector finds
   * it by the fragment instance's runtime class, so a subclass of this fragment would find no
   * entry of its own.
   */
  @Binds
  @IntoMap
  @FragmentKey(EditFlightLocationTabFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditFlightLocationTabFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditFlightLocationTabFragmentSubcomponent extends AndroidInjector<EditFlightLocationTabFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightLocationTabFragment> {}
  }
}
