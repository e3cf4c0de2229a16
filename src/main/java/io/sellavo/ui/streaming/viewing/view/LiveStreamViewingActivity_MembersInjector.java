/*
 * Fills the injectable fields of a LiveStreamViewingActivity from four providers. The fragment
 * injector field belongs to the base activity and is set through BaseActivity_MembersInjector. The
 * user repository, view-model factory and Firebase wrapper are assigned straight to the activity's
 * non-private fields. injectMembers reads every provider on each call, while the static inject
 * methods each set one field, so another injector can reuse them field by field.
 */
package io.sellavo.ui.streaming.viewing.view;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.sellavo.repository.UserRepository;
import io.sellavo.ui.BaseActivity_MembersInjector;
import io.sellavo.utils.firebase.SellavoFirebase;

import javax.inject.Provider;

public final class LiveStreamViewingActivity_MembersInjector
    implements MembersInjector<LiveStreamViewingActivity> {
  /**
   * Providers are kept rather than resolved in the constructor, so each injectMembers call asks
   * them again for the value to assign.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SellavoFirebase> sellavoFirebaseProvider;

  public LiveStreamViewingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sellavoFirebaseProvider = sellavoFirebaseProvider;
  }

  public static MembersInjector<LiveStreamViewingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SellavoFirebase> sellavoFirebaseProvider) {
    // Same as calling the constructor; it exists so callers can obtain the injector through a
    // static factory method.
    return new LiveStreamViewingActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        userRepositoryProvider,
        viewModelFactoryProvider,
        sellavoFirebaseProvider);
  }

  @Override
  public void injectMembers(LiveStreamViewingActivity instance) {
    // Fails before any provider is read, so a null activity never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, through the base injector, which receives the provider
    // itself rather than a resolved value; the subclass fields follow.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider);
    instance.userRepository = userRepositoryProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
  }

  /**
   * Each static injector reads its provider once and overwrites only its own field; it has no null
   * check, so a null instance throws on the field assignment.
   */
  public static void injectUserRepository(
      LiveStreamViewingActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectViewModelFactory(
      LiveStreamViewingActivity instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectSellavoFirebase(
      LiveStreamViewingActivity instance, Provider<SellavoFirebase> sellavoFirebaseProvider) {
    instance.sellavoFirebase = sellavoFirebaseProvider.get();
  }
}
