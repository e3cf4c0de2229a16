/*
 * Dagger factory for NewProfileContentViewModel. Each get() takes an Application from its
 * provider, constructs a new view model with it and then runs the members injector on that
 * instance. No instance is kept, so every call returns a new one.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewProfileContentViewModel_Factory implements Factory<NewProfileContentViewModel> {
  private final MembersInjector<NewProfileContentViewModel> newProfileContentViewModelMembersInjector;
  private final Provider<Application> appContextProvider;
  public NewProfileContentViewModel_Factory(MembersInjector<NewProfileContentViewModel> newProfileContentViewModelMembersInjector, Provider<Application> appContextProvider) {
    this.newProfileContentViewModelMembersInjector = newProfileContentViewModelMembersInjector;
    this.appContextProvider = appContextProvider;
  }
  public NewProfileContentViewModel get() {
    // Member injection runs only after the constructor returns, so anything the injector sets is
    // not yet available while the constructor loads its items.
    return MembersInjectors.injectMembers(newProfileContentViewModelMembersInjector, new NewProfileContentViewModel(appContextProvider.get()));
  }
  public static Factory<NewProfileContentViewModel> create(MembersInjector<NewProfileContentViewModel> newProfileContentViewModelMembersInjector, Provider<Application> appContextProvider) {
    return new NewProfileContentViewModel_Factory(newProfileContentViewModelMembersInjector, appContextProvider);
  }
}
