/*
 * Fills the injected fields of WebViewActivity from two providers. injectMembers rejects a null
 * instance and lets BaseActivity_MembersInjector set the fragment injector and user repository. It
 * then assigns mUserRepository again from the same provider. create and the constructor only store
 * the providers, so no value is obtained until injection runs.
 */
package io.sellavo.dashboard.content.assets.view.document;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.commons.app.BaseActivity_MembersInjector;
import io.sellavo.repository.UserRepository;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public WebViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new WebViewActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Throws before touching any provider when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
        BaseActivity_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // A second get() on the same provider; whether it yields the same object depends on the
    // provider's scope.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Static form that sets mUserRepository alone, from one get() on the provider.
   */
  public static void injectMUserRepository(
      WebViewActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
