/*
 * Registers the injector for AddChecklistSuccessFragment by binding its subcomponent's builder
 * into the fragment-class map. dagger-android then builds one subcomponent for each fragment
 * instance it injects.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.add.checklist.success.AddChecklistSuccessFragment;

@Module(subcomponents = BaseFragmentBuildersModule_AddChecklistSuccessFragment.AddChecklistSuccessFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_AddChecklistSuccessFragment {
  /**
   * The private constructor stops anyone creating an instance of this holder of abstract bindings.
   */
  private BaseFragmentBuildersModule_AddChecklistSuccessFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AddChecklistSuccessFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AddChecklistSuccessFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddChecklistSuccessFragmentSubcomponent
      extends AndroidInjector<AddChecklistSuccessFragment> {
    /**
     * The inherited create method seeds the fragment instance before building, so the fragment
     * itself can be injected into other objects inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddChecklistSuccessFragment> {}
  }
}
