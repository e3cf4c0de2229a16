/*
 * Fills the injected fields of ViewAllChecklistsActivity from three providers. injectMembers first
 * sets the two fields declared by BaseActivity through BaseActivity_MembersInjector, then sets the
 * activity's own ChecklistRepository. Each provider's get() is called at injection time, so the
 * activity keeps whatever instance it got then.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ViewAllChecklistsActivity_MembersInjector implements MembersInjector<ViewAllChecklistsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<ChecklistRepository> mChecklistRepositoryProvider;

  public ViewAllChecklistsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mChecklistRepositoryProvider = mChecklistRepositoryProvider;
  }

  public static MembersInjector<ViewAllChecklistsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    return new ViewAllChecklistsActivity_MembersInjector(dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mChecklistRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewAllChecklistsActivity instance) {
    // Fails fast with a message rather than hitting a null dereference in one of the helper calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the subclass field, in the order the class hierarchy
    // declares them.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // The direct write works because mChecklistRepository is package-private and this class is in
    // the same package.
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }

  /**
   * Performs only the ChecklistRepository step of injectMembers, for callers that set that field
   * alone.
   */
  public static void injectMChecklistRepository(ViewAllChecklistsActivity instance,
      Provider<ChecklistRepository> mChecklistRepositoryProvider) {
    instance.mChecklistRepository = mChecklistRepositoryProvider.get();
  }
}
