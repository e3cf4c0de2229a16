/*
 * Dagger members injector that sets the fragment's UserRepository field from a provider.
 * injectMembers rejects a null fragment, and the static helper sets the same field without that
 * check.
 */
package io.sellavo.dashboard.content.history.edit.flight.main;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditFlightMainFragment_MembersInjector
        implements MembersInjector<EditFlightMainFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;

    public EditFlightMainFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<EditFlightMainFragment> create(
            Provider<UserRepository> mUserRepositoryProvider) {
        return new EditFlightMainFragment_MembersInjector(mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(EditFlightMainFragment instance) {
        // Guards against a null target so injection fails with a clear message instead of a bare
        // field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUserRepository = mUserRepositoryProvider.get();
    }

    /**
     * Static form that takes the provider per call instead of using the one stored in this
     * injector.
     */
    public static void injectMUserRepository(
            EditFlightMainFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
        instance.mUserRepository = mUserRepositoryProvider.get();
    }
}
