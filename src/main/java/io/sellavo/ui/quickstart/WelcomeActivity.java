/*
 * Hosts the quickstart screens in R.id.container and switches between the pre-login, login and
 * register fragments. The status bar color follows whichever fragment is shown. The first fragment
 * is chosen from intent extras only on a fresh start; after recreation the fragment manager
 * restores what was shown. A USB accessory attach intent instead restarts the whole app before
 * anything is built.
 */
package io.sellavo.ui.quickstart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.ui.BaseActivity;
import io.sellavo.ui.quickstart.login.views.LoginFragment;
import io.sellavo.ui.quickstart.register.views.RegisterFragment;
import io.sellavo.ui.quickstart.welcome_q_and_a.views.WelcomeQandAFragment;

public class WelcomeActivity extends BaseActivity {
  public static final String FROM_DIALOG = "from_dialog";
  public static final String GOTO_REGISTER = "goto_register";

  @Override public void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so that a restart happens before any setup, including fragment
    // restoration.
    checkIntent();
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_welcome);
    ButterKnife.bind(this);

    if (savedInstanceState == null) {
      Intent intent = getIntent();
      Bundle extras = intent.getExtras();
      // When opened from a dialog, GOTO_REGISTER selects register over login; otherwise the
      // pre-login screen opens.
      if (extras != null && extras.getBoolean(FROM_DIALOG, false)) {
        if(extras.getBoolean(GOTO_REGISTER, false))
          register();
        else
          login();
      }
      else
        prelogin();
    }
    updateStatusBarColor();
    // Login and register commits go on the back stack and fire this listener once applied, which
    // is the first point where the new fragment can be read from the container.
    getSupportFragmentManager().addOnBackStackChangedListener(() -> {
        updateStatusBarColor();
    });
  }

  /**
   * Fragments of any other type leave the current color unchanged.
   */
  private void updateStatusBarColor() {
    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
    if(currentFragment instanceof LoginFragment || currentFragment instanceof RegisterFragment )
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_gray));
    else if(currentFragment instanceof PreLoginFragment )
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primary));
  }

  public void prelogin() {
    // The commit below is asynchronous and not on the back stack, so the listener never fires for
    // it; the color is therefore set directly here.
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primary));
    // Not added to the back stack, so Back from this screen leaves the activity.
    // commitAllowingStateLoss lets this run even after state is saved, at the cost that the change
    // can be lost on restore.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, new PreLoginFragment())
        .commitAllowingStateLoss();
  }

  public void login() {
    // Added to the back stack, so Back returns to the previous fragment. setReorderingAllowed lets
    // the manager optimize this replace together with other pending operations.
    Fragment newFragment = new LoginFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .setReorderingAllowed(true)
        .addToBackStack(null)
        .replace(R.id.container, newFragment)
        .commitAllowingStateLoss();
  }

  public void register() {
    Fragment newFragment = new RegisterFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .setReorderingAllowed(true)
        .addToBackStack(null)
        .replace(R.id.container, newFragment)
        .commitAllowingStateLoss();
  }

  @Override public void onBackPressed() {
    Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
    // Back is ignored while the Q&A fragment is shown.
    if (current instanceof WelcomeQandAFragment) return;
    super.onBackPressed();
  }

  public void checkIntent() {
    if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction()
        .equals(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)) {
      triggerRebirth(this);
    }
  }

  /**
   * Builds an intent that clears the task and starts the launcher activity without animation. It
   * then ends the process with exit(0), so the app comes up again in a fresh process.
   */
  public static void triggerRebirth(Context context) {
    PackageManager packageManager = context.getPackageManager();
    Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
    ComponentName componentName = intent.getComponent();
    Intent mainIntent = Intent.makeRestartActivityTask(componentName);
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    context.startActivity(mainIntent);
    Runtime.getRuntime().exit(0);
  }
}
