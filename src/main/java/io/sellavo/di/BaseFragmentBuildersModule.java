/*
 * Gives each listed screen fragment its own dagger-android injector, so that fragment's
 * dependencies can be filled from the app's object graph. Each abstract method marked
 * @ContributesAndroidInjector stands for one fragment type. Dagger pairs that type with a
 * subcomponent and binds the subcomponent's builder into the map from fragment class to
 * AndroidInjector.Factory, the same shape the per-fragment modules in this package spell out. The
 * methods take no arguments and are never called; only their return types decide which fragments
 * get injectors. The module holds no state and needs no call order, and it takes effect only once
 * a component includes it.
 */
package io.sellavo.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import io.sellavo.dashboard.content.assets.AssetsFragment;
import io.sellavo.dashboard.content.assets.add.checklist.item.ChecklistItemFragment;
import io.sellavo.dashboard.content.assets.add.checklist.setup.ChecklistSetupFragment;
import io.sellavo.dashboard.content.assets.add.checklist.success.AddChecklistSuccessFragment;
import io.sellavo.dashboard.content.assets.add.location.SetLocationFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.item.EditChecklistItemFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.main.EditChecklistMainFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.name.EditChecklistNameFragment;
import io.sellavo.dashboard.content.assets.edit.checklist.type.EditChecklistTypeFragment;
import io.sellavo.dashboard.content.assets.view.location.edit.LocationEditFragment;
import io.sellavo.dashboard.content.history.HistoryFragment;
import io.sellavo.dashboard.content.history.edit.flight.battery.EditFlightBatteryFragment;
import io.sellavo.dashboard.content.history.edit.flight.date.EditFlightDateFragment;
import io.sellavo.dashboard.content.history.edit.flight.drone.EditFlightDroneFragment;
import io.sellavo.dashboard.content.history.edit.flight.duration.EditFlightDurationFragment;
import io.sellavo.dashboard.content.history.edit.flight.location.EditFlightLocationTabFragment;
import io.sellavo.dashboard.content.history.edit.flight.location.saved.SavedLocationsFragment;
import io.sellavo.dashboard.content.history.edit.flight.main.EditFlightMainFragment;
import io.sellavo.dashboard.content.history.edit.flight.notes.EditFlightNoteFragment;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.ViewFlightAirspaceFragment;
import io.sellavo.dashboard.content.history.edit.flight.view.weather.ViewFlightWeatherFragment;
import io.sellavo.dashboard.content.history.view.checklist.ChecklistHistoryFragment;
import io.sellavo.dashboard.content.history.view.flight.FlightLogsHistoryFragment;
import io.sellavo.dashboard.content.history.view.mission.MissionScheduleFragment;
import io.sellavo.dashboard.content.profile.ProfileFragment;
import io.sellavo.dashboard.content.profile.main.ProfileMainListingFragment;
import io.sellavo.dashboard.content.profile.pilot.PilotFragment;
import io.sellavo.dashboard.content.profile.rpic.RpicFragment;
import io.sellavo.dashboard.content.profile.suas.SuasFragment;
import io.sellavo.dashboard.content.profile.support.SupportAndResourceFragment;
import io.sellavo.dashboard.content.profile.teams.TeamsAndAccountsFragment;
import io.sellavo.dashboard.options.flight.battery.FlightBatteryFragment;
import io.sellavo.dashboard.options.flight.date.FlightDateFragment;
import io.sellavo.dashboard.options.flight.details.FlightDetailsFragment;
import io.sellavo.dashboard.options.flight.drone.FlightDroneFragment;
import io.sellavo.dashboard.options.flight.duration.FlightDurationFragment;
import io.sellavo.dashboard.options.flight.location.LoggingLocationTabPagerFragment;
import io.sellavo.dashboard.options.flight.location.assets.AssetBasedLoggingLocationFragment;
import io.sellavo.dashboard.options.flight.location.map.CurrentLocationFragment;
import io.sellavo.dashboard.options.flight.statistics.StatisticsFragment;
import io.sellavo.dashboard.options.timer.TimerFragment;
import io.sellavo.listbattery.BatteryListFragment;
import io.sellavo.listdrone.DroneListFragment;
import io.sellavo.listlocation.LocationListFragment;
import io.sellavo.ui.advisories.AdvisoriesFragment;
import io.sellavo.ui.airspace.views.MarkerModeFragment;
import io.sellavo.ui.airspace.views.SearchModeFragment;
import io.sellavo.ui.airspace.views.TabAdvisoriesFragment;
import io.sellavo.ui.airspace.views.TabWeatherFragment;
import io.sellavo.ui.home.dashboard.DashboardFragment;
import io.sellavo.ui.home.profile.views.NewProfileContentFragment;
import io.sellavo.ui.home.profile.views.NewProfileFragment;
import io.sellavo.ui.home.profile.views.NewProfileOperatorFragment;
import io.sellavo.ui.home.profile.views.NewProfileSupportFragment;
import io.sellavo.ui.integrations.IntegrationDataFragment;
import io.sellavo.ui.integrations.IntegrationsEditFragment;
import io.sellavo.ui.integrations.connect.ConnectDjiFragment;
import io.sellavo.ui.integrations.connect.UpdateDjiFragment;
import io.sellavo.ui.mapbox.mapfragment.views.MapFragment;
import io.sellavo.ui.mapbox.mapsettings.views.MapLayersDialogFragment;
import io.sellavo.ui.mapbox.mapsettings.views.MapSettingsDialogFragment;
import io.sellavo.ui.quickstart.PreLoginFragment;
import io.sellavo.ui.quickstart.login.views.LoginFragment;
import io.sellavo.ui.quickstart.register.views.RegisterFragment;
import io.sellavo.ui.quickstart.welcome_q_and_a.views.WelcomeQandAFragment;

/**
 * Abstract because it only declares bindings for Dagger to read and contains nothing to run. Each
 * fragment class may be keyed only once in the fragment map across every module feeding the same
 * component. A second entry for the same class is a duplicate map key, and Dagger rejects it when
 * building the graph.
 */
@Module
abstract class BaseFragmentBuildersModule {

    /**
     * Lookups go by the exact runtime class of the fragment being injected. A subclass of
     * LoginFragment would therefore not reuse this entry and would need a method of its own.
     */
    @ContributesAndroidInjector
    abstract LoginFragment loginFragment();

    @ContributesAndroidInjector
    abstract RegisterFragment registerFragment();

    @ContributesAndroidInjector
    abstract PreLoginFragment preLoginFragment();

    @ContributesAndroidInjector
    abstract WelcomeQandAFragment welcomeQandAFragment();

    @ContributesAndroidInjector
    abstract DashboardFragment dashboardFragment();

    @ContributesAndroidInjector
    abstract TabWeatherFragment tabWeatherFragment();

    @ContributesAndroidInjector
    abstract TabAdvisoriesFragment tabAdvisoriesFragment();

    @ContributesAndroidInjector
    abstract AdvisoriesFragment advisoriesFragment();

    @ContributesAndroidInjector
    abstract SearchModeFragment searchModeFragment();

    @ContributesAndroidInjector
    abstract MarkerModeFragment markerModeFragment();

    /**
     * The entry is keyed by the returned MapLayersDialogFragment, not by the method name. The same
     * holds for integrationFragment, which serves IntegrationDataFragment, and for
     * newProfileConnectionsFragment, which serves NewProfileSupportFragment. Renaming such a
     * method leaves the fragment it serves unchanged, but changing the return type moves the entry
     * to a different class.
     */
    @ContributesAndroidInjector
    abstract MapLayersDialogFragment mapLayersBottomSheetFragment();

    @ContributesAndroidInjector
    abstract MapSettingsDialogFragment mapSettingsDialogFragment();

    @ContributesAndroidInjector
    abstract MapFragment mapFragment();

    @ContributesAndroidInjector
    abstract IntegrationDataFragment integrationFragment();

    @ContributesAndroidInjector
    abstract IntegrationsEditFragment integrationsEditFragment();

    @ContributesAndroidInjector
    abstract ConnectDjiFragment connectDjiFragment();

    @ContributesAndroidInjector
    abstract UpdateDjiFragment updateDjiFragment();

    @ContributesAndroidInjector
    abstract NewProfileFragment newProfileFragment();

    /**
     * ProfileFragment, from the dashboard content package, is a different class from
     * NewProfileFragment above, so each needs its own entry.
     */
    @ContributesAndroidInjector
    abstract ProfileFragment profileFragment();

    @ContributesAndroidInjector
    abstract NewProfileContentFragment newProfileContentFragment();

    @ContributesAndroidInjector
    abstract NewProfileSupportFragment newProfileConnectionsFragment();

    @ContributesAndroidInjector
    abstract NewProfileOperatorFragment newProfileOperatorFragment();

    @ContributesAndroidInjector
    abstract RpicFragment rpicFragment();

    @ContributesAndroidInjector
    abstract PilotFragment pilotFragment();

    @ContributesAndroidInjector
    abstract SuasFragment suasFragment();

    @ContributesAndroidInjector
    abstract ProfileMainListingFragment profileMainListingFragment();

    @ContributesAndroidInjector
    abstract TeamsAndAccountsFragment teamsAndAccountsFragment();

    @ContributesAndroidInjector
    abstract SupportAndResourceFragment supportAndResourceFragment();

    @ContributesAndroidInjector
    abstract AssetsFragment assetsFragment();

    @ContributesAndroidInjector
    abstract TimerFragment timerFragment();

    /**
     * The flight option fragments here and the edit-flight fragments further down are separate
     * classes. Each needs its own entry, even where two screens cover the same topic such as
     * drone, battery, date or duration.
     */
    @ContributesAndroidInjector
    abstract FlightDroneFragment flightDroneFragment();

    @ContributesAndroidInjector
    abstract FlightBatteryFragment flightBatteryFragment();

    @ContributesAndroidInjector
    abstract LoggingLocationTabPagerFragment loggingLocationTabPagerFragment();

    /**
     * Uses the imported CurrentLocationFragment from the options map package. A second class with
     * the same simple name is registered further down under its full name.
     */
    @ContributesAndroidInjector
    abstract CurrentLocationFragment currentLocationFragment();

    @ContributesAndroidInjector
    abstract AssetBasedLoggingLocationFragment assetBasedLoggingLocationFragment();

    @ContributesAndroidInjector
    abstract FlightDateFragment flightDateFragment();

    @ContributesAndroidInjector
    abstract FlightDurationFragment flightDurationFragment();

    @ContributesAndroidInjector
    abstract DroneListFragment droneListFragment();

    @ContributesAndroidInjector
    abstract BatteryListFragment batteryListFragment();

    @ContributesAndroidInjector
    abstract LocationListFragment locationListFragment();

    @ContributesAndroidInjector
    abstract HistoryFragment historyFragment();

    @ContributesAndroidInjector
    abstract FlightDetailsFragment flightDetailsFragment();

    @ContributesAndroidInjector
    abstract FlightLogsHistoryFragment flightLogsHistoryFragment();

    @ContributesAndroidInjector
    abstract EditFlightDroneFragment editFlightDroneFragment();

    @ContributesAndroidInjector
    abstract EditFlightBatteryFragment editFlightBatteryFragment();

    @ContributesAndroidInjector
    abstract EditFlightLocationTabFragment editFlightLocationTabFragment();

    /**
     * Written with its fully qualified name because the simple name CurrentLocationFragment is
     * already imported from another package, and two imports of one simple name do not compile.
     * The method also needs a name different from currentLocationFragment, because two no-argument
     * methods with the same name clash in Java whatever their return types; the trailing digit
     * only avoids that clash.
     */
    @ContributesAndroidInjector
    abstract io.sellavo.dashboard.content.history.edit.flight.location.map.CurrentLocationFragment currentLocationFragment1();

    @ContributesAndroidInjector
    abstract EditFlightDateFragment editFlightDateFragment();

    @ContributesAndroidInjector
    abstract EditFlightDurationFragment editFlightDurationFragment();

    @ContributesAndroidInjector
    abstract EditFlightMainFragment editFlightMainFragment();

    @ContributesAndroidInjector
    abstract ViewFlightAirspaceFragment viewFlightAirspaceFragment();

    @ContributesAndroidInjector
    abstract ViewFlightWeatherFragment viewFlightWeatherFragment();

    @ContributesAndroidInjector
    abstract EditFlightNoteFragment editFlightNoteFragment();

    @ContributesAndroidInjector
    abstract MissionScheduleFragment missionScheduleFragment();

    @ContributesAndroidInjector
    abstract StatisticsFragment statisticsFragment();

    @ContributesAndroidInjector
    abstract SavedLocationsFragment savedLocationsFragment();

    /**
     * Adding a checklist and editing one use distinct fragment classes, for example
     * ChecklistItemFragment here and EditChecklistItemFragment below, so neither can rely on the
     * other's entry.
     */
    @ContributesAndroidInjector
    abstract ChecklistSetupFragment checklistSetupFragment();

    @ContributesAndroidInjector
    abstract AddChecklistSuccessFragment addChecklistSuccessFragment();

    @ContributesAndroidInjector
    abstract ChecklistHistoryFragment checklistHistoryFragment();

    @ContributesAndroidInjector
    abstract ChecklistItemFragment checklistItemFragment();

    @ContributesAndroidInjector
    abstract SetLocationFragment setLocationFragment();

    @ContributesAndroidInjector
    abstract LocationEditFragment locationEditFragment();

    @ContributesAndroidInjector
    abstract EditChecklistNameFragment editChecklistNameFragment();

    @ContributesAndroidInjector
    abstract EditChecklistItemFragment editChecklistItemFragment();

    @ContributesAndroidInjector
    abstract EditChecklistMainFragment editChecklistMainFragment();

    /**
     * A new fragment that needs injection must get a method of this same form. Without one,
     * injecting it finds no factory in the map, and dagger-android throws IllegalArgumentException
     * at runtime.
     */
    @ContributesAndroidInjector
    abstract EditChecklistTypeFragment editChecklistTypeFragment();
}
