/*
 * Fills the injected field of an already-built LoginViewModel. It asks its Provider for a
 * UserRepository on every injection, so whether instances share one repository depends on how that
 * provider is bound.
 */
package io.sellavo.ui.quickstart.login.viewmodels;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {

    private final Provider<UserRepository> userRepositoryProvider;


    public LoginViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }


    public static MembersInjector<LoginViewModel> create(Provider<UserRepository> userRepositoryProvider) {
        return new LoginViewModel_MembersInjector(userRepositoryProvider);
    }


    @Override
    public void injectMembers(LoginViewModel instance) {
        // A null target fails fast with a NullPointerException that carries a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
    }


    /**
     * Static form of the same assignment, with no null check on the instance.
     */
    public static void injectUserRepository(LoginViewModel instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

}
