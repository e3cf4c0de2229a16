/*
 * Dagger factory that builds a PhoneVerificationViewModel from the UserRepository provider and
 * then runs the members injector on it. Each get() makes a fresh instance, and each instance sends
 * its own verification request from its constructor.
 */
package io.sellavo.ui.verification.phone.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class PhoneVerificationViewModel_Factory implements Factory<PhoneVerificationViewModel> {

    private final MembersInjector<PhoneVerificationViewModel> phoneVerificationViewModelMembersInjector;
    private final Provider<UserRepository> userRepositoryProvider;

    public PhoneVerificationViewModel_Factory(
            MembersInjector<PhoneVerificationViewModel> phoneVerificationViewModelMembersInjector,
            Provider<UserRepository> userRepositoryProvider) {
        this.phoneVerificationViewModelMembersInjector = phoneVerificationViewModelMembersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PhoneVerificationViewModel get() {
        // The constructor runs, and starts the code request, before member injection is applied to
        // the new instance.
        return MembersInjectors.injectMembers(
                phoneVerificationViewModelMembersInjector, new PhoneVerificationViewModel(userRepositoryProvider.get()));
    }

    /**
     * Static entry point for wiring; it only stores the two providers, and nothing is built until
     * get() is called.
     */
    public static Factory<PhoneVerificationViewModel> create(
            MembersInjector<PhoneVerificationViewModel> phoneVerificationViewModelMembersInjector,
            Provider<UserRepository> userRepositoryProvider) {
        return new PhoneVerificationViewModel_Factory(phoneVerificationViewModelMembersInjector, userRepositoryProvider);
    }
}
