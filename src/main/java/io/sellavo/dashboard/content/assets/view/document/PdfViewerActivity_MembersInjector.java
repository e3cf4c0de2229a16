/*
 * Fills the injected fields of PdfViewerActivity with Dagger. The base class fields are set first
 * through BaseActivity_MembersInjector, then the activity's own userRepository. Each Provider is
 * asked for its value at injection time, so whether both repository fields get one shared object
 * depends on the provider's scope.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PdfViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PdfViewerActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    // Fails fast with a clear message instead of a later NullPointerException on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    BaseActivity_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
    // Both the base class field set just above and this field come from the same provider, and get
    // is called once for each.
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets only this class's field and leaves the base class fields untouched.
   */
  public static void injectUserRepository(
      PdfViewerActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
