/*
 * Sets the injected fields of AddChecklistActivity from Providers. injectMembers first fills the
 * fields declared by BaseActivity through BaseActivity_MembersInjector, then assigns this class's
 * own user and checklist repositories. The static inject methods each set one field, for callers
 * that inject fields separately.
 */
package io.sellavo.dashboard.content.assets.add.checklist;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class AddChecklistActivity_MembersInjector
    implements MembersInjector<AddChecklistActivity> {
  /**
   * Each Provider is asked with get() on every injection, so whether instances are shared depends
   * on the Provider's own scope.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ChecklistRepository> mChecklistRepositoryProvider;

  public AddChecklistActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mChecklistRepositoryProvider = mChecklistRepositoryProvider;
  }

  /**
   * This factory only wraps the three providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<AddChecklistActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    return new AddChecklistActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mChecklistRepositoryProvider);
  }

  @Override
  public void injectMembers(AddChecklistActivity instance) {
    // A null target fails at once with a message, rather than failing later on a null field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own, so both levels are filled by the time
    // onCreate reads them.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      AddChecklistActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMChecklistRepository(
      AddChecklistActivity instance, Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }
}
