/*
 * Makes NewProfileFragment injectable via dagger-android by pairing its class with the builder of
 * a child component declared below.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.home.profile.views.NewProfileFragment;

@Module(subcomponents = BaseFragmentBuildersModule_NewProfileFragment.NewProfileFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_NewProfileFragment {
  private BaseFragmentBuildersModule_NewProfileFragment() {}

  /**
   * Sibling modules register other profile fragments. Each key must be unique across the installed
   * set, or the combined map fails to build.
   */
  @Binds
  @IntoMap
  @FragmentKey(NewProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      NewProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NewProfileFragmentSubcomponent extends AndroidInjector<NewProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewProfileFragment> {}
  }
}
