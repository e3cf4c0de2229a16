/*
 * Wires PreLoginFragment into dagger-android by declaring a subcomponent for it and binding the
 * subcomponent's builder into the class-keyed factory map.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.quickstart.PreLoginFragment;

@Module(subcomponents = BaseFragmentBuildersModule_PreLoginFragment.PreLoginFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_PreLoginFragment {
  private BaseFragmentBuildersModule_PreLoginFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PreLoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PreLoginFragmentSubcomponent.Builder builder);

  /**
   * The generic argument fixes the inject method's parameter type to PreLoginFragment, so this
   * subcomponent cannot be handed a different fragment.
   */
  @Subcomponent
  public interface PreLoginFragmentSubcomponent extends AndroidInjector<PreLoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreLoginFragment> {}
  }
}
