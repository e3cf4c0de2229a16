/*
 * Lets dagger-android inject WelcomeQandAFragment. A subcomponent for the fragment is declared
 * here, and its builder is bound into the map of fragment injector factories under the fragment
 * class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.quickstart.welcome_q_and_a.views.WelcomeQandAFragment;

@Module(subcomponents = BaseFragmentBuildersModule_WelcomeQandAFragment.WelcomeQandAFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_WelcomeQandAFragment {
  private BaseFragmentBuildersModule_WelcomeQandAFragment() {}

  /**
   * Dagger turns this abstract method into a map entry. The parameter is the subcomponent builder,
   * which serves as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(WelcomeQandAFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WelcomeQandAFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WelcomeQandAFragmentSubcomponent extends AndroidInjector<WelcomeQandAFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WelcomeQandAFragment> {}
  }
}
