/*
 * Declares the Dagger subcomponent for NewProfileSupportFragment and binds its builder into the
 * fragment injector map under that fragment's class.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.home.profile.views.NewProfileSupportFragment;

@Module(subcomponents = BaseFragmentBuildersModule_NewProfileConnectionsFragment.NewProfileSupportFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_NewProfileConnectionsFragment {
  private BaseFragmentBuildersModule_NewProfileConnectionsFragment() {}

  /**
   * The module is named after connections but keys NewProfileSupportFragment. Lookup depends only
   * on this class key, so injection targets the support fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(NewProfileSupportFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      NewProfileSupportFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NewProfileSupportFragmentSubcomponent extends AndroidInjector<NewProfileSupportFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewProfileSupportFragment> {}
  }
}
