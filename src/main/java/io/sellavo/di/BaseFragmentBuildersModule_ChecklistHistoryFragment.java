/*
 * Gives ChecklistHistoryFragment its own injector subcomponent and files that subcomponent's
 * builder in the fragment map under the fragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.view.checklist.ChecklistHistoryFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ChecklistHistoryFragment.ChecklistHistoryFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ChecklistHistoryFragment {
  private BaseFragmentBuildersModule_ChecklistHistoryFragment() {}

  /**
   * FragmentKey takes a subclass of the support-library Fragment imported above. A key naming a
   * fragment from a different Fragment hierarchy would not compile here.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChecklistHistoryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChecklistHistoryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ChecklistHistoryFragmentSubcomponent
      extends AndroidInjector<ChecklistHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChecklistHistoryFragment> {}
  }
}
