/*
 * Supplies the injector for CompleteWidgetActivity from the flight_deck package through a
 * class-keyed map entry.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.flight_deck.CompleteWidgetActivity;

@Module(subcomponents = ActivityModule_ContributeCompleteWidgetActivity.CompleteWidgetActivitySubcomponent.class)
public abstract class ActivityModule_ContributeCompleteWidgetActivity {
  private ActivityModule_ContributeCompleteWidgetActivity() {}

  /**
   * Binding the Builder as the Factory means each injection request goes through it to build a
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(CompleteWidgetActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CompleteWidgetActivitySubcomponent.Builder builder);

  /**
   * BaseFragmentBuildersModule is installed here, so its bindings are visible only within this
   * Activity's injector.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface CompleteWidgetActivitySubcomponent extends AndroidInjector<CompleteWidgetActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CompleteWidgetActivity> {}
  }
}
