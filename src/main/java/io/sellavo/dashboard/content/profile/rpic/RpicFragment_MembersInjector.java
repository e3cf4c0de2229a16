/*
 * Fills RpicFragment's injected UserRepository field from a Provider. injectMembers takes one
 * instance from the provider on each call and throws NullPointerException for a null fragment.
 */
package io.sellavo.dashboard.content.profile.rpic;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class RpicFragment_MembersInjector implements MembersInjector<RpicFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;

    public RpicFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<RpicFragment> create(Provider<UserRepository> mUserRepositoryProvider) {
        return new RpicFragment_MembersInjector(mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(RpicFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mUserRepository = mUserRepositoryProvider.get();
        }
    }

    /**
     * Static form that sets the field without the null check, so a null instance fails on the
     * assignment itself.
     */
    public static void injectMUserRepository(RpicFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
        instance.mUserRepository = mUserRepositoryProvider.get();
    }
}
