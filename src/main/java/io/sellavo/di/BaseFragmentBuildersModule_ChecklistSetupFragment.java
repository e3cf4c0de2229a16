/*
 * Provides ChecklistSetupFragment's injector by installing a subcomponent for it and mapping that
 * subcomponent's builder to the fragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.add.checklist.setup.ChecklistSetupFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ChecklistSetupFragment.ChecklistSetupFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ChecklistSetupFragment {
  private BaseFragmentBuildersModule_ChecklistSetupFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ChecklistSetupFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChecklistSetupFragmentSubcomponent.Builder builder);

  /**
   * A new subcomponent is built for each ChecklistSetupFragment injected, so no state carries over
   * between fragment instances through it.
   */
  @Subcomponent
  public interface ChecklistSetupFragmentSubcomponent
      extends AndroidInjector<ChecklistSetupFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChecklistSetupFragment> {}
  }
}
