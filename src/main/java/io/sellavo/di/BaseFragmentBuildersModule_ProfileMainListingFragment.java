/*
 * Registers ProfileMainListingFragment for Dagger injection, declaring a subcomponent that injects
 * it and binding that subcomponent's builder as the factory for the fragment class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.profile.main.ProfileMainListingFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ProfileMainListingFragment.ProfileMainListingFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ProfileMainListingFragment {
  private BaseFragmentBuildersModule_ProfileMainListingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ProfileMainListingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProfileMainListingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileMainListingFragmentSubcomponent extends AndroidInjector<ProfileMainListingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileMainListingFragment> {}
  }
}
