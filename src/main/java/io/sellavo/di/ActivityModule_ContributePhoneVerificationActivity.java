/*
 * Makes PhoneVerificationActivity injectable through Dagger Android. Its subcomponent builder goes
 * into the activity-keyed factory map, and a new subcomponent built for each activity instance
 * performs the member injection.
 */
package io.sellavo.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.verification.phone.views.PhoneVerificationActivity;

@Module(subcomponents = ActivityModule_ContributePhoneVerificationActivity.PhoneVerificationActivitySubcomponent.class)
public abstract class ActivityModule_ContributePhoneVerificationActivity {
  private ActivityModule_ContributePhoneVerificationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PhoneVerificationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PhoneVerificationActivitySubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules, unlike the other activity subcomponents here. No fragment
   * injector factories are installed beneath it, so only bindings inherited from the parent
   * component are visible.
   */
  @Subcomponent
  public interface PhoneVerificationActivitySubcomponent extends AndroidInjector<PhoneVerificationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhoneVerificationActivity> {}
  }
}
