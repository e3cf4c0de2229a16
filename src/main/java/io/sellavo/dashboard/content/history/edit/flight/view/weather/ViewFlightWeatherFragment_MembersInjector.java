/*
 * Dagger member injector that sets the fragment's repository field from a Provider. create wraps a
 * provider so it can be reused, and injectMembers rejects a null fragment before assigning the
 * field. The static injectMUserRepository sets the same field without the null check. Both call
 * the provider's get each time they run.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ViewFlightWeatherFragment_MembersInjector
        implements MembersInjector<ViewFlightWeatherFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;

    public ViewFlightWeatherFragment_MembersInjector(
            Provider<UserRepository> mUserRepositoryProvider) {
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<ViewFlightWeatherFragment> create(
            Provider<UserRepository> mUserRepositoryProvider) {
        return new ViewFlightWeatherFragment_MembersInjector(mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(ViewFlightWeatherFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whatever the provider returns is assigned directly; this class does no caching.
        instance.mUserRepository = mUserRepositoryProvider.get();
    }

    public static void injectMUserRepository(ViewFlightWeatherFragment instance,
                                             Provider<UserRepository> mUserRepositoryProvider) {
        instance.mUserRepository = mUserRepositoryProvider.get();
    }
}
