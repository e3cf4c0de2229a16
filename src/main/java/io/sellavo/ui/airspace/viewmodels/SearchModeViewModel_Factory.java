/*
 * Dagger factory supplying SearchModeViewModel instances: each get() builds a fresh one through
 * the no-argument constructor and then passes it through the given members injector.
 */
package io.sellavo.ui.airspace.viewmodels;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchModeViewModel_Factory implements Factory<SearchModeViewModel> {
  private final MembersInjector<SearchModeViewModel> searchModeViewModelMembersInjector;

  public SearchModeViewModel_Factory(MembersInjector<SearchModeViewModel> searchModeViewModelMembersInjector) {
    this.searchModeViewModelMembersInjector = searchModeViewModelMembersInjector;
  }

  @Override
  public SearchModeViewModel get() {
    // Member injection runs only after the constructor has set state and built the geocoding
    // builder.
    return MembersInjectors.injectMembers(searchModeViewModelMembersInjector, new SearchModeViewModel());
  }

  public static Factory<SearchModeViewModel> create(MembersInjector<SearchModeViewModel> searchModeViewModelMembersInjector) {
    return new SearchModeViewModel_Factory(searchModeViewModelMembersInjector);
  }
}
