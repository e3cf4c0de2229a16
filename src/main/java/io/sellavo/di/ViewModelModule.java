/*
 * Wires the app's screen-level ViewModel classes into Dagger. One @Binds method exposes
 * ViewModelFactory as the ViewModelProvider.Factory, and every other method adds an entry to a
 * multibound map of ViewModel, keyed by the class named in its @ViewModelKey. Each entry's value
 * is whatever binding Dagger already has for the concrete ViewModel type, so those classes are
 * constructed elsewhere and this class only declares the mapping. Adding a screen means adding one
 * more @Binds @IntoMap @ViewModelKey method with a new key class.
 */
package io.sellavo.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import io.sellavo.ui.LocationViewModel;
import io.sellavo.ui.NetworkViewModel;
import io.sellavo.ui.advisories.AdvisoriesViewModel;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.ui.airspace.viewmodels.MarkerModeViewModel;
import io.sellavo.ui.airspace.viewmodels.SearchModeViewModel;
import io.sellavo.ui.home.dashboard.WeatherViewModel;
import io.sellavo.ui.home.profile.viewmodels.NewProfileContentViewModel;
import io.sellavo.ui.home.profile.viewmodels.NewProfileOperatorViewModel;
import io.sellavo.ui.home.profile.viewmodels.NewProfileViewModel;
import io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel;
import io.sellavo.ui.integrations.IntegrationDataViewModel;
import io.sellavo.ui.integrations.IntegrationsEditViewModel;
import io.sellavo.ui.mapbox.mapfragment.viewmodels.MapboxStateViewModel;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsViewModel;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.ui.quickstart.login.viewmodels.LoginViewModel;
import io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel;
import io.sellavo.ui.quickstart.welcome_q_and_a.viewmodels.WelcomeQandAViewModel;
import io.sellavo.ui.streaming.list.viewmodels.LiveStreamListViewModel;
import io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamViewingViewModel;
import io.sellavo.ui.verification.phone.viewmodels.PhoneVerificationViewModel;
import io.sellavo.viewmodel.ViewModelFactory;

@Module
abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory viewModelFactory);

    /**
     * Each map entry pairs a key class with a concrete ViewModel. Dagger rejects two entries with
     * the same key at compile time, so every key class may appear only once here. If the key and
     * the parameter type differed, a lookup by the key class would return the other type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LocationViewModel.class)
    abstract ViewModel bindLocationViewModel(LocationViewModel locationViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NetworkViewModel.class)
    abstract ViewModel bindNetworkViewModel(NetworkViewModel networkViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(IntegrationDataViewModel.class)
    abstract ViewModel bindIntegrationViewModel(IntegrationDataViewModel integrationDataViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WeatherViewModel.class)
    abstract ViewModel bindWeatherViewModel(WeatherViewModel weatherViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AdvisoriesViewModel.class)
    abstract ViewModel bindAdvisoriesViewModel(AdvisoriesViewModel advisoriesViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RegisterViewModel.class)
    abstract ViewModel bindRegisterViewModel(RegisterViewModel registerViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PhoneVerificationViewModel.class)
    abstract ViewModel bindPhoneVerificationViewModel(PhoneVerificationViewModel phoneVerificationViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NewProfileViewModel.class)
    abstract ViewModel bindNewProfileViewModel(NewProfileViewModel newProfileViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NewProfileContentViewModel.class)
    abstract ViewModel bindNewProfileContentViewModel(NewProfileContentViewModel newProfileContentViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NewProfileOperatorViewModel.class)
    abstract ViewModel bindNewProfileOperatorViewModel(NewProfileOperatorViewModel newProfileOperatorViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(IntegrationsEditViewModel.class)
    abstract ViewModel bindIntegrationsEditViewModel (IntegrationsEditViewModel integrationsEditViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveStreamListViewModel.class)
    abstract ViewModel bindLiveStreamListViewModel (LiveStreamListViewModel liveStreamListViewModel);

    /**
     * Only the key class and the parameter type decide this entry. The method and parameter names
     * take no part in lookup, so renaming them changes nothing at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileSupportViewModel.class)
    abstract ViewModel bindProfileConnectionsViewModel(ProfileSupportViewModel playerConnectionsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MapSettingsViewModel.class)
    abstract ViewModel bindMapSettingsViewModel(MapSettingsViewModel mapSettingsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MapboxStateViewModel.class)
    abstract ViewModel bindMapboxStateViewModel(MapboxStateViewModel mapboxStateViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel.class)
    abstract ViewModel bindMapViewModel(MapViewModel mapViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AirspaceViewModel.class)
    abstract ViewModel bindAirspaceViewModel(AirspaceViewModel airspaceViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SearchModeViewModel.class)
    abstract ViewModel bindSearchModeViewModel(SearchModeViewModel searchModeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MarkerModeViewModel.class)
    abstract ViewModel bindMarkerModeViewModel(MarkerModeViewModel markerModeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindsLoginViewModel(LoginViewModel loginViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveStreamViewingViewModel.class)
    abstract ViewModel bindliveStreamViewingViewModel(LiveStreamViewingViewModel loginViewModel);

    /**
     * The map's contents do not depend on where a method sits in the class, only on its key and
     * parameter type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeQandAViewModel.class)
    abstract ViewModel bindWelcomeQandAViewModel(WelcomeQandAViewModel welcomeQandAViewModel);
}
