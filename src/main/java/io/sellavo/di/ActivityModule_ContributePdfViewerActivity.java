/*
 * Makes PdfViewerActivity injectable by contributing its subcomponent builder, keyed by the
 * activity class, to the map of activity injector factories. The subcomponent also installs the
 * fragment builder module for fragments hosted by the viewer.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.assets.view.document.PdfViewerActivity;

@Module(subcomponents = ActivityModule_ContributePdfViewerActivity.PdfViewerActivitySubcomponent.class)
public abstract class ActivityModule_ContributePdfViewerActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated. It exists only to
   * declare bindings for Dagger's annotation processor.
   */
  private ActivityModule_ContributePdfViewerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PdfViewerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PdfViewerActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = BaseFragmentBuildersModule.class
  )
  public interface PdfViewerActivitySubcomponent extends AndroidInjector<PdfViewerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PdfViewerActivity> {}
  }
}
