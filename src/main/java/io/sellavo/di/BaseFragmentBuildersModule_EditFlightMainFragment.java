/*
 * Wires EditFlightMainFragment into Dagger's per-fragment injection by declaring a child component
 * for it and publishing that component's builder as the factory for the fragment class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.main.EditFlightMainFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditFlightMainFragment.EditFlightMainFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditFlightMainFragment {
  private BaseFragmentBuildersModule_EditFlightMainFragment() {}

  /**
   * The key is the exact class object, so only EditFlightMainFragment instances match it. A second
   * binding with the same key in one graph makes the map key duplicate, and Dagger then rejects
   * the graph at build time.
   */
  @Binds
  @IntoMap
  @FragmentKey(EditFlightMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditFlightMainFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditFlightMainFragmentSubcomponent extends AndroidInjector<EditFlightMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightMainFragment> {}
  }
}
