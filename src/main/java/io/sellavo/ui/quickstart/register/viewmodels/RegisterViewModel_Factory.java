/*
 * Supplies RegisterViewModel instances to Dagger. Each get call builds a new view model with the
 * no-argument constructor and runs it through the members injector, which sets userRepository
 * before the instance is returned.
 */
package io.sellavo.ui.quickstart.register.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {

    private final MembersInjector<RegisterViewModel> registerViewModelMembersInjector;


    public RegisterViewModel_Factory(
            MembersInjector<RegisterViewModel> registerViewModelMembersInjector) {
        this.registerViewModelMembersInjector = registerViewModelMembersInjector;
    }


    @Override
    public RegisterViewModel get() {
        // Injection follows construction, so the constructor's first validateAllFields runs before
        // userRepository is set.
        return MembersInjectors.injectMembers(
                registerViewModelMembersInjector, new RegisterViewModel());
    }


    public static Factory<RegisterViewModel> create(
            MembersInjector<RegisterViewModel> registerViewModelMembersInjector) {
        return new RegisterViewModel_Factory(registerViewModelMembersInjector);
    }

}
