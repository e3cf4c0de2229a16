/*
 * Supplies LoginViewModel instances to Dagger. Each get call builds a new view model with the
 * no-argument constructor and then runs it through the members injector, so its injected field is
 * filled before it is returned.
 */
package io.sellavo.ui.quickstart.login.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {

    private final MembersInjector<LoginViewModel> loginViewModelMembersInjector;


    public LoginViewModel_Factory(MembersInjector<LoginViewModel> loginViewModelMembersInjector) {
        this.loginViewModelMembersInjector = loginViewModelMembersInjector;
    }


    @Override
    public LoginViewModel get() {
        // Injection happens after construction, which is why the constructor cannot use
        // userRepository.
        return MembersInjectors.injectMembers(
                loginViewModelMembersInjector, new LoginViewModel());
    }


    public static Factory<LoginViewModel> create(MembersInjector<LoginViewModel> loginViewModelMembersInjector) {
        return new LoginViewModel_Factory(loginViewModelMembersInjector);
    }

}
