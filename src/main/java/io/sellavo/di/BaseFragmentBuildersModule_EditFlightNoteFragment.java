/*
 * Supplies EditFlightNoteFragment with its own Dagger subcomponent and registers the builder of
 * that subcomponent under the fragment's class key.
 */
package io.sellavo.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import io.sellavo.dashboard.content.history.edit.flight.notes.EditFlightNoteFragment;

@Module(subcomponents = BaseFragmentBuildersModule_EditFlightNoteFragment.EditFlightNoteFragmentSubcomponent.class)
public abstract class BaseFragmentBuildersModule_EditFlightNoteFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger reads only its
   * annotations and abstract bindings.
   */
  private BaseFragmentBuildersModule_EditFlightNoteFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EditFlightNoteFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EditFlightNoteFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditFlightNoteFragmentSubcomponent extends AndroidInjector<EditFlightNoteFragment> {
    /**
     * Calling create with the fragment seeds it as the instance, then builds the subcomponent,
     * whose inject call fills that fragment's fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFlightNoteFragment> {}
  }
}
