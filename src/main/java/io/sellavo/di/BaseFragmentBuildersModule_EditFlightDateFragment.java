/*
 * Makes EditFlightDateFragment injectable through Dagger Android. Its subcomponent builder is
 * contributed to the fragment-keyed injector factory map, and a fresh subcomponent per fragment
 * instance performs member injection.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.date.EditFlightDateFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditFlightDateFragment.EditFlightDateFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditFlightDateFragment {
  private BaseFragmentBuildersModule_EditFlightDateFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EditFlightDateFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditFlightDateFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditFlightDateFragmentSubcomponent extends AndroidInjector<EditFlightDateFragment> {
    /**
     * The builder's seedInstance receives the fragment before build is called, which makes the
     * fragment itself available for injection in this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightDateFragment> {}
  }
}
