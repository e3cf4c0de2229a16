/*
 * Makes RegisterFragment injectable by declaring its Dagger child component and publishing the
 * component's builder under the fragment's class key.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.quickstart.register.views.RegisterFragment;

@Module(subcomponents = BaseFragmentBuildersModule_RegisterFragment.RegisterFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_RegisterFragment {
  private BaseFragmentBuildersModule_RegisterFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RegisterFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    /**
     * The builder takes the RegisterFragment instance as its seed, so the instance itself becomes
     * a binding available inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {}
  }
}
