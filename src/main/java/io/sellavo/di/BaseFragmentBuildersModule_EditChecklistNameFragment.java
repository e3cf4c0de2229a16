/*
 * Makes EditChecklistNameFragment injectable by contributing its subcomponent builder to the map
 * of support-fragment injector factories, keyed by the fragment class. A subcomponent is built per
 * fragment and seeded with it.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.checklist.name.EditChecklistNameFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditChecklistNameFragment.EditChecklistNameFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditChecklistNameFragment {
  /**
   * Private so the abstract module is never instantiated; only its declarations matter to Dagger.
   */
  private BaseFragmentBuildersModule_EditChecklistNameFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EditChecklistNameFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditChecklistNameFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditChecklistNameFragmentSubcomponent extends AndroidInjector<EditChecklistNameFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditChecklistNameFragment> {}
  }
}
