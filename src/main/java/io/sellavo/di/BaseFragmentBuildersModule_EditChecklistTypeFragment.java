/*
 * Makes EditChecklistTypeFragment injectable through Dagger Android. Its subcomponent builder is
 * placed in the fragment injector map under the fragment class, and the module-less subcomponent
 * draws every binding from its parents.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.edit.checklist.type.EditChecklistTypeFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditChecklistTypeFragment.EditChecklistTypeFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditChecklistTypeFragment {
  private BaseFragmentBuildersModule_EditChecklistTypeFragment() {}

  /**
   * Registering the same fragment key from another module would produce a duplicate map key, so
   * each fragment class has one contributing module.
   */
  @Binds
  @IntoMap
  @FragmentKey(EditChecklistTypeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditChecklistTypeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditChecklistTypeFragmentSubcomponent extends AndroidInjector<EditChecklistTypeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditChecklistTypeFragment> {}
  }
}
