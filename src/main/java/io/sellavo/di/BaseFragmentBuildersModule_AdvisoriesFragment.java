/*
 * Links AdvisoriesFragment to a subcomponent of its own. That subcomponent's builder becomes the
 * AndroidInjector.Factory stored under the AdvisoriesFragment class key.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.advisories.AdvisoriesFragment;

@Module(subcomponents = BaseFragmentBuildersModule_AdvisoriesFragment.AdvisoriesFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_AdvisoriesFragment {
  private BaseFragmentBuildersModule_AdvisoriesFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AdvisoriesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdvisoriesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AdvisoriesFragmentSubcomponent extends AndroidInjector<AdvisoriesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdvisoriesFragment> {}
  }
}
