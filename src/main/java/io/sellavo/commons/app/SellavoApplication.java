/*
 * Sets up process-wide state at start: static handles to the application and its context,
 * PreferenceWrapper and NetworkUtil, and then the Dagger graph that fills
 * dispatchingAndroidInjector. One InjectingCallbacks object then injects each activity as it is
 * created. It also registers itself on that activity's support fragment manager, so fragments
 * attached there, including nested ones, are injected too. getProductInstance reads the connected
 * aircraft from the DJI SDK.
 */
package io.sellavo.commons.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.AndroidSupportInjection;

import dji.sdk.base.BaseProduct;
import dji.sdk.sdkmanager.DJISDKManager;

import io.sellavo.commons.util.NetworkUtil;
import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.di.DaggerAppComponent;
import io.sellavo.di.Injectable;

import javax.inject.Inject;

/**
 * The application: builds the app's Dagger graph and injects, as they are created, every activity
 * that ActivityModule contributes an injector for, and the {@link Injectable} fragments that do not
 * inject themselves (BaseFragment does).
 */
public class SellavoApplication extends Application implements HasActivityInjector {

    /**
     * Set in onCreate and null before then, as is sInstance.
     */
    public static Context sContext;

    private static SellavoApplication sInstance;

    @Inject DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are assigned before the graph is built, so code run during injection
        // already sees non-null values from getInstance and getAppContext.
        sInstance = this;
        sContext = getApplicationContext();
        PreferenceWrapper.init(this);
        NetworkUtil.init(this);
        // This has to run before the callbacks are registered, because onActivityCreated reads
        // dispatchingAndroidInjector, which this call fills.
        DaggerAppComponent.builder().application(this).build().inject(this);
        registerActivityLifecycleCallbacks(new InjectingCallbacks());
    }

    public static SellavoApplication getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sContext;
    }

    /**
     * The aircraft connected through the DJI SDK, or null while none is.
     */
    public static BaseProduct getProductInstance() {
        return DJISDKManager.getInstance().getProduct();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    private class InjectingCallbacks extends FragmentManager.FragmentLifecycleCallbacks
            implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // maybeInject injects only activities the graph has an injector for and returns false
            // for the rest, without throwing.
            dispatchingAndroidInjector.maybeInject(activity);
            // The true flag makes the callbacks reach child fragment managers as well, so
            // fragments nested inside other fragments are also injected.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            // Skipping BaseFragment keeps each fragment from being injected twice.
            if (f instanceof Injectable && !(f instanceof BaseFragment)) {
                AndroidSupportInjection.inject(f);
            }
        }

        /**
         * The remaining lifecycle events need no work.
         */
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
