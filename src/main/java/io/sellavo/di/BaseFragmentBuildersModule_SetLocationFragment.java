/*
 * Lets dagger-android inject SetLocationFragment. A subcomponent dedicated to that fragment is
 * declared, and its builder is contributed to the multibound factory map, keyed by the fragment's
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

import io.sellavo.dashboard.content.assets.add.location.SetLocationFragment;

@Module(subcomponents = BaseFragmentBuildersModule_SetLocationFragment.SetLocationFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_SetLocationFragment {
  /**
   * Private and abstract, so no code creates an instance. Dagger only reads the module's
   * annotations and abstract bindings.
   */
  private BaseFragmentBuildersModule_SetLocationFragment() {}

  /**
   * Any key appearing twice in this map makes Dagger reject the graph, so SetLocationFragment must
   * be bound exactly once across all modules.
   */
  @Binds
  @IntoMap
  @FragmentKey(SetLocationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SetLocationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SetLocationFragmentSubcomponent extends AndroidInjector<SetLocationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SetLocationFragment> {}
  }
}
