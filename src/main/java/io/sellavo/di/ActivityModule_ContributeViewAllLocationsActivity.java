/*
 * Makes ViewAllLocationsActivity injectable through Dagger Android. The module declares a
 * subcomponent and binds its builder as the injector factory under the activity's class key in the
 * activity map. The subcomponent adds BaseFragmentBuildersModule for the activity's fragments.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.location.ViewAllLocationsActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeViewAllLocationsActivity.ViewAllLocationsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeViewAllLocationsActivity {
  private ActivityModule_ContributeViewAllLocationsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ViewAllLocationsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllLocationsActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ViewAllLocationsActivitySubcomponent extends AndroidInjector<ViewAllLocationsActivity> {
    /**
     * The builder receives the activity instance and builds the subcomponent that injects it, so
     * it needs no methods of its own.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllLocationsActivity> {
    }
  }
}
