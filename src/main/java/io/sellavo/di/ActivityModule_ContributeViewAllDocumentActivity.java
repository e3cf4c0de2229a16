/*
 * Gives ViewAllDocumentActivity its own Dagger Android subcomponent. The subcomponent's builder is
 * bound as the injector factory under the activity's class key, so an injection request for that
 * activity finds and builds it. The subcomponent includes BaseFragmentBuildersModule, so fragments
 * inside the activity can be injected from it.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.document.ViewAllDocumentActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeViewAllDocumentActivity.ViewAllDocumentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeViewAllDocumentActivity {
  private ActivityModule_ContributeViewAllDocumentActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ViewAllDocumentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllDocumentActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface ViewAllDocumentActivitySubcomponent extends AndroidInjector<ViewAllDocumentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllDocumentActivity> {
    }
  }
}
