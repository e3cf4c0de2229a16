/*
 * Fills the injected field of an already-built RegisterViewModel. It asks its Provider for a
 * UserRepository on every injection, so whether view models share one repository depends on that
 * provider's binding.
 */
package io.sellavo.ui.quickstart.register.viewmodels;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {

    private final Provider<UserRepository> userRepositoryProvider;


    public RegisterViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }


    public static MembersInjector<RegisterViewModel> create(Provider<UserRepository> userRepositoryProvider) {
        return new RegisterViewModel_MembersInjector(userRepositoryProvider);
    }


    @Override
    public void injectMembers(RegisterViewModel instance) {
        // A null target fails fast with a NullPointerException that carries a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
    }


    /**
     * Static form of the same assignment, with no null check on the instance.
     */
    public static void injectUserRepository(RegisterViewModel instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

}
