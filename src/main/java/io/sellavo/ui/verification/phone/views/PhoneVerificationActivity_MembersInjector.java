/*
 * Dagger members injector for PhoneVerificationActivity. It fills the base activity's injected
 * field through BaseActivity_MembersInjector, then this class's package-private viewModelFactory
 * field. Each value is pulled from its provider at injection time.
 */
package io.sellavo.ui.verification.phone.views;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.ui.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PhoneVerificationActivity_MembersInjector implements MembersInjector<PhoneVerificationActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PhoneVerificationActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PhoneVerificationActivity> create(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PhoneVerificationActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PhoneVerificationActivity instance) {
        // A null instance is rejected with an explicit NullPointerException before any provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class injection goes first; both fields must be set before onCreate reads
            // viewModelFactory.
            BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    /**
     * Sets only the view model factory, leaving the base-class field as it is; each call asks the
     * provider again.
     */
    public static void injectViewModelFactory(PhoneVerificationActivity instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }
}
