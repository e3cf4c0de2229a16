/*
 * Sets the @Inject field userRepository of a WelcomeQandAViewModel from a Provider. injectMembers
 * rejects a null instance with a NullPointerException before touching it. injectUserRepository
 * does the same assignment with a provider passed on each call and no null check. Each call asks
 * the provider again, so whether instances are shared depends on that provider.
 */
package io.sellavo.ui.quickstart.welcome_q_and_a.viewmodels;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class WelcomeQandAViewModel_MembersInjector
    implements MembersInjector<WelcomeQandAViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public WelcomeQandAViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<WelcomeQandAViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new WelcomeQandAViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeQandAViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      WelcomeQandAViewModel instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
