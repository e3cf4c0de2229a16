/*
 * Fills the fragment's UserRepository field from a Provider for Dagger. injectMembers refuses a
 * null fragment with a NullPointerException. The static injectUserRepostory makes the same
 * assignment without that check. Each call asks the provider anew, so whether fragments share one
 * repository depends on that provider.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.item;

import dagger.MembersInjector;

import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditChecklistItemFragment_MembersInjector implements MembersInjector<EditChecklistItemFragment> {
  private final Provider<UserRepository> userRepostoryProvider;

  public EditChecklistItemFragment_MembersInjector(Provider<UserRepository> userRepostoryProvider) {
    this.userRepostoryProvider = userRepostoryProvider;
  }

  public static MembersInjector<EditChecklistItemFragment> create(
      Provider<UserRepository> userRepostoryProvider) {
    return new EditChecklistItemFragment_MembersInjector(userRepostoryProvider);
  }

  @Override
  public void injectMembers(EditChecklistItemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepostory = userRepostoryProvider.get();
  }

  public static void injectUserRepostory(
      EditChecklistItemFragment instance, Provider<UserRepository> userRepostoryProvider) {
    instance.userRepostory = userRepostoryProvider.get();
  }
}
