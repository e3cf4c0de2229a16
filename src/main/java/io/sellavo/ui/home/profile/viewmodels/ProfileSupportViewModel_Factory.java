/*
 * Dagger factory for ProfileSupportViewModel. Every get() draws an Application and a
 * UserRepository from the two providers and passes them to the constructor in that order. It then
 * runs the members injector over the new instance and returns it. The static create() only wraps
 * the constructor, so callers can hold the result as a plain Factory.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ProfileSupportViewModel_Factory implements Factory<ProfileSupportViewModel> {
  private final MembersInjector<ProfileSupportViewModel>
      profileSupportViewModelMembersInjector;

  private final Provider<Application> appContextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileSupportViewModel_Factory(
      MembersInjector<ProfileSupportViewModel> profileSupportViewModelMembersInjector,
      Provider<Application> appContextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.profileSupportViewModelMembersInjector = profileSupportViewModelMembersInjector;
    this.appContextProvider = appContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileSupportViewModel get() {
    // Both providers are queried on every call, so their bindings decide whether view models share
    // one repository and application instance.
    return MembersInjectors.injectMembers(
        profileSupportViewModelMembersInjector,
        new ProfileSupportViewModel(appContextProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ProfileSupportViewModel> create(
      MembersInjector<ProfileSupportViewModel> profileSupportViewModelMembersInjector,
      Provider<Application> appContextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileSupportViewModel_Factory(
        profileSupportViewModelMembersInjector, appContextProvider, userRepositoryProvider);
  }
}
