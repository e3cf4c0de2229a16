/*
 * Copies a SharedPreferences instance from a provider into BaseMapFragment's sharedPreferences
 * field. injectMembers does this for a fragment using its own provider, while the static helper
 * takes the provider as an argument so another injector can set the same inherited field.
 */
package io.sellavo.commons.app;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns BaseMapFragment's injected field from its provider; subclasses' injectors call the static
 * helper for the inherited field.
 */
public final class BaseMapFragment_MembersInjector implements MembersInjector<BaseMapFragment> {
  /**
   * get() is called once for each injectMembers call. Whether every call returns the same instance
   * depends on how the provider is bound.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseMapFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BaseMapFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseMapFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseMapFragment instance) {
    // A null fragment fails at once with a clear message, not with a bare exception on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectSharedPreferences(
      BaseMapFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    // This path has no null check, so a null instance throws on the assignment itself.
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
