/*
 * Gives ProfileFragment a dedicated Dagger child component whose builder is entered in the
 * fragment injector map under ProfileFragment.class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.profile.ProfileFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ProfileFragment {
  private BaseFragmentBuildersModule_ProfileFragment() {}

  /**
   * This entry is distinct from the NewProfile modules: each fragment class has its own key, and
   * lookups match only the exact runtime class.
   */
  @Binds
  @IntoMap
  @FragmentKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
