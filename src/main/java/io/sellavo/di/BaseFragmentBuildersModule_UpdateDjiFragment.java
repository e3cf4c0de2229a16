/*
 * Hooks UpdateDjiFragment into dagger-android injection. This module names the fragment's
 * subcomponent and binds its builder into the factory map, keyed by the fragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.integrations.connect.UpdateDjiFragment;

@Module(subcomponents = BaseFragmentBuildersModule_UpdateDjiFragment.UpdateDjiFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_UpdateDjiFragment {
  private BaseFragmentBuildersModule_UpdateDjiFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(UpdateDjiFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      UpdateDjiFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent has no modules of its own, so UpdateDjiFragment can only receive what the
   * parent component's graph provides.
   */
  @Subcomponent
  public interface UpdateDjiFragmentSubcomponent extends AndroidInjector<UpdateDjiFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdateDjiFragment> {}
  }
}
