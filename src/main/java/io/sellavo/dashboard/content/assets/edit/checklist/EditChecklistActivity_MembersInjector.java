/*
 * Fills an EditChecklistActivity's injected fields from three providers. It first sets the
 * base-class fields through the base activity's injector, then sets this class's user and
 * checklist repositories. The static per-field methods each set one field from a given provider.
 * create only wraps the constructor.
 */
package io.sellavo.dashboard.content.assets.edit.checklist;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class EditChecklistActivity_MembersInjector implements MembersInjector<EditChecklistActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ChecklistRepository> mChecklistRepositoryProvider;

  public EditChecklistActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mChecklistRepositoryProvider = mChecklistRepositoryProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<EditChecklistActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    return new EditChecklistActivity_MembersInjector(dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mChecklistRepositoryProvider);
  }

  @Override
  public void injectMembers(EditChecklistActivity instance) {
    // Fails with a clear message instead of failing later inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    // The user repository provider is read twice: once through the base injector and again for the
    // field declared on this class. Each get may return a new instance unless the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }

  /**
   * Sets only the user repository field, for callers that inject one field at a time.
   */
  public static void injectMUserRepository(EditChecklistActivity instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only the checklist repository field, from the given provider.
   */
  public static void injectMChecklistRepository(EditChecklistActivity instance,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }
}
