/*
 * Assigns TabWeatherFragment's two injected fields, the DashWidgetUtils and the
 * ViewModelProvider.Factory, each from its own Provider. injectMembers throws a
 * NullPointerException for a null fragment and then sets both fields, the widget utils first. The
 * static injectDashWidgetUtils and injectViewModelFactory each set just one field and do no null
 * check.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.sellavo.utils.DashWidgetUtils;

import javax.inject.Provider;

public final class TabWeatherFragment_MembersInjector implements MembersInjector<TabWeatherFragment> {
  /**
   * Kept as a Provider rather than an instance, so every injectMembers call asks for a
   * DashWidgetUtils again.
   */
  private final Provider<DashWidgetUtils> dashWidgetUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TabWeatherFragment_MembersInjector(Provider<DashWidgetUtils> dashWidgetUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dashWidgetUtilsProvider = dashWidgetUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TabWeatherFragment> create(
      Provider<DashWidgetUtils> dashWidgetUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TabWeatherFragment_MembersInjector(dashWidgetUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TabWeatherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are read in onActivityCreated and by the weather observer, so injection has to
    // complete before the fragment reaches that callback.
    instance.dashWidgetUtils = dashWidgetUtilsProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectDashWidgetUtils(
      TabWeatherFragment instance, Provider<DashWidgetUtils> dashWidgetUtilsProvider) {
    instance.dashWidgetUtils = dashWidgetUtilsProvider.get();
  }

  public static void injectViewModelFactory(
      TabWeatherFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
