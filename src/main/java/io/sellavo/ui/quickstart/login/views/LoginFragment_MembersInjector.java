/*
 * Fills the injected factory field of an existing LoginFragment. It draws a
 * ViewModelProvider.Factory from its Provider on every injection. This must happen before the
 * fragment's onActivityCreated, which uses the factory to obtain its view model.
 */
package io.sellavo.ui.quickstart.login.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;


    public LoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }


    public static MembersInjector<LoginFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LoginFragment_MembersInjector(viewModelFactoryProvider);
    }


    @Override
    public void injectMembers(LoginFragment instance) {
        // A null target fails fast with a NullPointerException that carries a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }


    /**
     * Static form of the same assignment, with no null check on the instance.
     */
    public static void injectViewModelFactory(LoginFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

}
