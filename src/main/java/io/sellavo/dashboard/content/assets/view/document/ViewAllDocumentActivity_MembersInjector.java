/*
 * Fills the injected fields of ViewAllDocumentActivity from three providers. The fragment injector
 * and user repository go through BaseActivity_MembersInjector first; then the activity's own
 * document repository and user repository fields are set. create and the constructor only store
 * the providers, so nothing is fetched until injectMembers runs. The static inject methods each
 * set a single field and need no injector instance.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class ViewAllDocumentActivity_MembersInjector implements MembersInjector<ViewAllDocumentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DocumentRepository> mDocumentRepositoryProvider;

  public ViewAllDocumentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DocumentRepository> mDocumentRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mDocumentRepositoryProvider = mDocumentRepositoryProvider;
  }

  public static MembersInjector<ViewAllDocumentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DocumentRepository> mDocumentRepositoryProvider) {
    return new ViewAllDocumentActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider, mDocumentRepositoryProvider);
  }

  /**
   * A null instance fails with a NullPointerException before any provider is asked for a value.
   */
  @Override
  public void injectMembers(ViewAllDocumentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
        BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mDocumentRepository = mDocumentRepositoryProvider.get();
    // mUserRepositoryProvider.get() is called again here; whether it returns the same object as
    // the base-class call depends on the provider's scope.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only mDocumentRepository, from one get() on the given provider.
   */
  public static void injectMDocumentRepository(
      ViewAllDocumentActivity instance,
      Provider<DocumentRepository> mDocumentRepositoryProvider) {
    instance.mDocumentRepository = mDocumentRepositoryProvider.get();
  }

  /**
   * Sets only mUserRepository, from one get() on the given provider.
   */
  public static void injectMUserRepository(
      ViewAllDocumentActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
