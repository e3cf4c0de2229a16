/*
 * Connects WebViewActivity to Dagger Android. Its subcomponent builder is bound as the injector
 * factory under WebViewActivity's class key in the activity map. The subcomponent brings in
 * BaseFragmentBuildersModule, so fragments hosted by the activity can be injected too.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.document.WebViewActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWebViewActivity {
  private ActivityModule_ContributeWebViewActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Builder builder);

  /**
   * Unlike the other activity modules, which sit under the assets and history packages, this one
   * injects an activity from the document package, with the same fragment module.
   */
  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {
    }
  }
}
