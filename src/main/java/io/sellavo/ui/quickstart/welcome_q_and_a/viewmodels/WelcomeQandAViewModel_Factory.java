/*
 * Builds a WelcomeQandAViewModel for Dagger. get() calls the no-argument constructor, and the
 * stored MembersInjector then fills its @Inject fields, so userRepository is set before the
 * instance is returned. Each call to get() creates a new instance.
 */
package io.sellavo.ui.quickstart.welcome_q_and_a.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WelcomeQandAViewModel_Factory implements Factory<WelcomeQandAViewModel> {
  private final MembersInjector<WelcomeQandAViewModel> welcomeQandAViewModelMembersInjector;

  public WelcomeQandAViewModel_Factory(
      MembersInjector<WelcomeQandAViewModel> welcomeQandAViewModelMembersInjector) {
    this.welcomeQandAViewModelMembersInjector = welcomeQandAViewModelMembersInjector;
  }

  @Override
  public WelcomeQandAViewModel get() {
    return MembersInjectors.injectMembers(
        welcomeQandAViewModelMembersInjector, new WelcomeQandAViewModel());
  }

  public static Factory<WelcomeQandAViewModel> create(
      MembersInjector<WelcomeQandAViewModel> welcomeQandAViewModelMembersInjector) {
    return new WelcomeQandAViewModel_Factory(welcomeQandAViewModelMembersInjector);
  }
}
