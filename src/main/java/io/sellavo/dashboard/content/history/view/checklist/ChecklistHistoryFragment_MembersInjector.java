/*
 * Implements Dagger's MembersInjector for the history fragment by keeping one provider per
 * injected field. On injection it writes each provider's current value straight into the
 * fragment's package-visible fields. Static helpers also let a caller set a single field from a
 * given provider.
 */
package io.sellavo.dashboard.content.history.view.checklist;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ChecklistHistoryFragment_MembersInjector implements MembersInjector<ChecklistHistoryFragment> {
  private final Provider<SharedPreferences> spProvider;

  private final Provider<ChecklistRepository> mChecklistRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public ChecklistHistoryFragment_MembersInjector(Provider<SharedPreferences> spProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.spProvider = spProvider;
    this.mChecklistRepositoryProvider = mChecklistRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<ChecklistHistoryFragment> create(
      Provider<SharedPreferences> spProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ChecklistHistoryFragment_MembersInjector(spProvider, mChecklistRepositoryProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(ChecklistHistoryFragment instance) {
    // Null is rejected up front, before any provider is queried, so no partial injection can
    // happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call asks the provider again, so whether the fragment shares an instance with other
    // objects depends on how that provider is scoped.
    instance.sp = spProvider.get();
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectSp(ChecklistHistoryFragment instance,
      Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectMChecklistRepository(ChecklistHistoryFragment instance,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }

  public static void injectMUserRepository(ChecklistHistoryFragment instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
