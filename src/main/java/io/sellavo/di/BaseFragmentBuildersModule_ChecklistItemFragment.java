/*
 * Registers ChecklistItemFragment for injection by binding a dedicated subcomponent builder into
 * the fragment injector map under that class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.add.checklist.item.ChecklistItemFragment;

@Module(subcomponents = BaseFragmentBuildersModule_ChecklistItemFragment.ChecklistItemFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_ChecklistItemFragment {
  private BaseFragmentBuildersModule_ChecklistItemFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ChecklistItemFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChecklistItemFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ChecklistItemFragmentSubcomponent
      extends AndroidInjector<ChecklistItemFragment> {
    /**
     * Left empty; the inherited create method seeds the given fragment and builds the subcomponent
     * in one call.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChecklistItemFragment> {}
  }
}
