/*
 * Sets MapFragment's two injected fields, preferences and the view model factory, from the
 * providers given to the constructor. injectMembers rejects a null fragment and then sets both
 * fields, while the static helpers each set one field.
 */
package io.sellavo.ui.mapbox.mapfragment.views;

import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<SharedPreferences> spProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MapFragment_MembersInjector(
      Provider<SharedPreferences> spProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.spProvider = spProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<SharedPreferences> spProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MapFragment_MembersInjector(spProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null fragment fails with a message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the provider, so the fragment receives whatever instance the
    // provider supplies at that moment.
    instance.sp = spProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null fragment fails at the
   * assignment.
   */
  public static void injectSp(MapFragment instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectViewModelFactory(
      MapFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
