/*
 * Makes EditChecklistItemFragment injectable by binding its subcomponent builder into the
 * support-fragment injector factory map. The subcomponent has no modules, so every dependency
 * resolves from the hosting activity's subcomponent or the components above it.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.checklist.item.EditChecklistItemFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditChecklistItemFragment.EditChecklistItemFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditChecklistItemFragment {
  private BaseFragmentBuildersModule_EditChecklistItemFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EditChecklistItemFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditChecklistItemFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditChecklistItemFragmentSubcomponent extends AndroidInjector<EditChecklistItemFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditChecklistItemFragment> {}
  }
}
