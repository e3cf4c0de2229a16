/*
 * Fills the fragment's userRepository field from a Provider. injectMembers asks the provider on
 * each call and assigns the result straight to the field, which is why that field is
 * package-visible rather than private. It must run before onCreateView, where the repository is
 * first used.
 */
package io.sellavo.dashboard.content.profile.support;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class SupportAndResourceFragment_MembersInjector implements MembersInjector<SupportAndResourceFragment> {
    private final Provider<UserRepository> userRepositoryProvider;

    public SupportAndResourceFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SupportAndResourceFragment> create(Provider<UserRepository> userRepositoryProvider) {
        return new SupportAndResourceFragment_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(SupportAndResourceFragment instance) {
        // A null instance is rejected with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userRepository = this.userRepositoryProvider.get();
        }
    }

    /**
     * Static variant that does the same assignment without the null check.
     */
    public static void injectUserRepository(SupportAndResourceFragment instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
