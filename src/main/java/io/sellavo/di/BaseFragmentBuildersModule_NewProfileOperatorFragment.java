/*
 * Registers NewProfileOperatorFragment for per-instance Dagger injection, declaring its
 * subcomponent and mapping that subcomponent's builder under the fragment class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.home.profile.views.NewProfileOperatorFragment;

@Module(subcomponents = BaseFragmentBuildersModule_NewProfileOperatorFragment.NewProfileOperatorFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_NewProfileOperatorFragment {
  private BaseFragmentBuildersModule_NewProfileOperatorFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(NewProfileOperatorFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      NewProfileOperatorFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NewProfileOperatorFragmentSubcomponent extends AndroidInjector<NewProfileOperatorFragment> {
    /**
     * Extending AndroidInjector.Builder supplies the create entry point. It stores the operator
     * fragment as the seed and returns the built injector, whose inject call fills the fragment's
     * fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewProfileOperatorFragment> {}
  }
}
