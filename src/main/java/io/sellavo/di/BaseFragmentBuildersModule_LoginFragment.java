/*
 * Registers LoginFragment for dagger-android injection through a child component declared here,
 * whose builder is entered in the class-keyed factory map.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.quickstart.login.views.LoginFragment;

@Module(subcomponents = BaseFragmentBuildersModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_LoginFragment {
  private BaseFragmentBuildersModule_LoginFragment() {}

  /**
   * The lookup happens when the fragment asks for injection. Without this entry, a LoginFragment
   * instance would find no factory in the map.
   */
  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
