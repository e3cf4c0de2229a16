package io.sellavo.commons.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.sellavo.repository.UserRepository;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The base activity for all the activities from which the activity-specific activities
 * should extend it from
 */
public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Both fields are set by BaseActivity_MembersInjector and stay null until injection has run.
     */
    @Inject DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject UserRepository mUserRepository;

    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() { return dispatchingAndroidInjector; }

    protected SellavoApplication getApp() {
        // The cast requires the application class to be SellavoApplication; any other class
        // throws ClassCastException.
        return (SellavoApplication) getApplicationContext();
    }

    /**
     * Utility method to hide the currently displayed virtual keyboard if one is shown
     */
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide against, so nothing happens.
        if (view != null) {
            InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed rather than cleared, so any subscription added after this point is disposed
        // immediately.
        disposables.dispose();
        super.onDestroy();
    }
}
