/*
 * Makes WebViewActivity injectable through Dagger Android by declaring its subcomponent and
 * binding the subcomponent's builder as that activity's injector factory.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.flight_deck.WebViewActivity;

@Module(subcomponents = ActivityModule_ContributeFlightDeckWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFlightDeckWebViewActivity {
  /**
   * The class is not instantiated, since Dagger reads only its annotations and its abstract
   * binding method.
   */
  private ActivityModule_ContributeFlightDeckWebViewActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    /**
     * The generated builder seeds the WebViewActivity instance into the subcomponent it creates.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {}
  }
}
