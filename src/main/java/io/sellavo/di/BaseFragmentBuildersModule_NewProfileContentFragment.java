/*
 * Gives NewProfileContentFragment an injecting child component and enters the builder of that
 * component in the class-keyed fragment factory map.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.home.profile.views.NewProfileContentFragment;

@Module(subcomponents = BaseFragmentBuildersModule_NewProfileContentFragment.NewProfileContentFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_NewProfileContentFragment {
  private BaseFragmentBuildersModule_NewProfileContentFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(NewProfileContentFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      NewProfileContentFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent declares no modules of its own, so every dependency the fragment requests
   * must be bound in the parent graph.
   */
  @Subcomponent
  public interface NewProfileContentFragmentSubcomponent extends AndroidInjector<NewProfileContentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewProfileContentFragment> {}
  }
}
