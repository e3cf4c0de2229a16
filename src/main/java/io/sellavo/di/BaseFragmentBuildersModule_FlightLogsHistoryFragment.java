/*
 * Binds FlightLogsHistoryFragment to its own Dagger child component, so the parent graph can hand
 * out a fresh injector for each instance of that fragment.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.view.flight.FlightLogsHistoryFragment;

@Module(subcomponents = BaseFragmentBuildersModule_FlightLogsHistoryFragment.FlightLogsHistoryFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_FlightLogsHistoryFragment {
  private BaseFragmentBuildersModule_FlightLogsHistoryFragment() {}

  /**
   * Each injection request creates a new subcomponent through this builder. State scoped to the
   * subcomponent therefore lives only as long as the single injected fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(FlightLogsHistoryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FlightLogsHistoryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FlightLogsHistoryFragmentSubcomponent extends AndroidInjector<FlightLogsHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightLogsHistoryFragment> {}
  }
}
