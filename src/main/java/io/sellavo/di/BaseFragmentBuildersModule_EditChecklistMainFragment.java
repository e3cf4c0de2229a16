/*
 * Makes EditChecklistMainFragment injectable through Dagger Android. Its subcomponent builder goes
 * into the fragment-keyed injector factory map, and each fragment instance receives a fresh
 * subcomponent that injects its members.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.checklist.main.EditChecklistMainFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditChecklistMainFragment.EditChecklistMainFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditChecklistMainFragment {
  private BaseFragmentBuildersModule_EditChecklistMainFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EditChecklistMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditChecklistMainFragmentSubcomponent.Builder builder);

  /**
   * No modules are installed, so any binding this fragment needs must already exist in a parent
   * component.
   */
  @Subcomponent
  public interface EditChecklistMainFragmentSubcomponent extends AndroidInjector<EditChecklistMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditChecklistMainFragment> {}
  }
}
