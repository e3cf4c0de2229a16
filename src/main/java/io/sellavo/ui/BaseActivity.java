package io.sellavo.ui;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Base for the data-bound screens: the fragment injector and the screen's disposables. The older
 * screens extend commons.app.BaseActivity, which also injects a UserRepository; the generated
 * injectors of these screens set only the fragment injector, so they need a base without it.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Set by BaseActivity_MembersInjector and null until injection has run.
     */
    @Inject DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() { return dispatchingAndroidInjector; }

    @Override
    protected void onDestroy() {
        // Disposed rather than cleared, so any subscription added after this point is disposed
        // immediately.
        disposables.dispose();
        super.onDestroy();
    }
}
