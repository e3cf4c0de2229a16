/*
 * Lists the Activities that dagger.android can inject, one abstract method each, marked
 * @ContributesAndroidInjector. For each method, Dagger supplies a subcomponent whose modules are
 * the ones named in the annotation. It puts that subcomponent's factory in a map keyed by the
 * Activity's class, and at runtime the Activity's own class picks the entry. The methods are never
 * called and their names only need to be unique; the return type chooses the Activity. Most
 * methods name BaseFragmentBuildersModule, while three name no module at all.
 */
package io.sellavo.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import io.sellavo.dashboard.content.assets.add.battery.AddBatteryActivity;
import io.sellavo.dashboard.content.assets.add.checklist.AddChecklistActivity;
import io.sellavo.dashboard.content.assets.add.drone.AddDroneActivity;
import io.sellavo.dashboard.content.assets.add.location.AddLocationActivity;
import io.sellavo.dashboard.content.assets.edit.battery.EditBatteryActivity;
import io.sellavo.dashboard.content.assets.edit.checklist.EditChecklistActivity;
import io.sellavo.dashboard.content.assets.edit.drone.EditDroneActivity;
import io.sellavo.dashboard.content.assets.edit.location.EditLocationActivity;
import io.sellavo.dashboard.content.assets.view.battery.ViewAllBatteriesActivity;
import io.sellavo.dashboard.content.assets.view.checklist.ChecklistDetailsActivity;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;
import io.sellavo.dashboard.content.assets.view.document.PdfViewerActivity;
import io.sellavo.dashboard.content.assets.view.document.ViewAllDocumentActivity;
import io.sellavo.dashboard.content.assets.view.drone.ViewAllDronesActivity;
import io.sellavo.dashboard.content.assets.view.location.ViewAllLocationsActivity;
import io.sellavo.dashboard.content.history.edit.flight.EditFlightActivity;
import io.sellavo.dashboard.content.history.view.mission.MissionDetailsActivity;
import io.sellavo.dashboard.content.history.view.mission.ViewAllMissionsActivity;
import io.sellavo.dashboard.options.checklist.RunChecklistActivity;
import io.sellavo.dashboard.options.flight.LogFlightActivity;
import io.sellavo.dashboard.options.flight.LogFlightTypeActivity;
import io.sellavo.dashboard.options.timer.TimerActivity;
import io.sellavo.flight_deck.CompleteWidgetActivity;
import io.sellavo.flight_deck.FlightNotesActivity;
import io.sellavo.flight_deck.PilotScreenActivity;
import io.sellavo.flight_deck.PreFlightActivity;
import io.sellavo.flight_deck.WebViewActivity;
import io.sellavo.ui.advisories.AdvisoriesActivity;
import io.sellavo.ui.airspace.views.AirspaceActivity;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.integrations.IntegrationActivity;
import io.sellavo.ui.integrations.connect.ConnectActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.ui.streaming.list.views.LiveStreamListActivity;
import io.sellavo.ui.streaming.viewing.view.LiveStreamViewingActivity;
import io.sellavo.ui.verification.phone.views.PhoneVerificationActivity;

/**
 * Contributes an Android injector for each Activity of the app.
 */
@Module
abstract class ActivityModule {

    /**
     * Advisories and airspace screens get the shared module set, so any binding it supplies is
     * visible in their subcomponents next to those of the parent graph.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract AdvisoriesActivity contributeAdvisoriesActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract AirspaceActivity contributeAirspaceActivity();

    /**
     * Empty parentheses equal a bare annotation. The subcomponent for LiveStreamListActivity adds
     * no module and can only use bindings the parent component provides.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector ()
    abstract LiveStreamListActivity contributeLiveStreamListActivity();

    /**
     * Same empty module list as the stream list above. Anything this Activity needs beyond the
     * parent's bindings would need a module named here.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector ()
    abstract LiveStreamViewingActivity contributeLiveStreamViewingActivity();

    /**
     * The injector is keyed by the exact class MainActivity, so a subclass of it would find no
     * factory in the map when it asks to be injected.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector (modules = BaseFragmentBuildersModule.class)
    abstract MainActivity contributeMainActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector (modules = BaseFragmentBuildersModule.class)
    abstract WelcomeActivity contributeWelcomeActivity();

    /**
     * PhoneVerificationActivity is the third Activity with no extra module.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract PhoneVerificationActivity contributePhoneVerificationActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector (modules = BaseFragmentBuildersModule.class)
    abstract ConnectActivity contributeConnectActivity();

    /**
     * The flight deck screens, from here through the web view below, share the same module list,
     * so a change to BaseFragmentBuildersModule reaches every Activity that names it.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract CompleteWidgetActivity contributeCompleteWidgetActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract IntegrationActivity contributeIntegrationActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract PreFlightActivity contributePreFlightActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract PilotScreenActivity contributePilotScreenActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract RunChecklistActivity contributeRunChecklistActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract TimerActivity contributeTimerActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract LogFlightActivity contributeLogFlightActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract LogFlightTypeActivity contributeLogFlightTypeActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract FlightNotesActivity contributeFlightNotesActivity();

    /**
     * The order of these methods has no effect, since map entries are found by class key, not by
     * position.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract AddDroneActivity contributeAddDroneActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract PdfViewerActivity contributePdfViewerActivity();

    /**
     * Two classes named WebViewActivity are contributed: this one from flight_deck, and the next
     * under its full package. Their Class keys differ, so the map holds two entries. The method
     * names differ because Java would reject two parameterless abstract methods with the same
     * name.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract WebViewActivity contributeFlightDeckWebViewActivity();

    /**
     * The full name is needed because the simple name WebViewActivity is already imported from
     * flight_deck.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract io.sellavo.dashboard.content.assets.view.document.WebViewActivity contributeWebViewActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract ViewAllDronesActivity contributeViewAllDronesActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract EditDroneActivity contributeEditDroneActivity();

    /**
     * ActivityModule_ContributeAddBatteryActivity in this package declares a subcomponent, map key
     * and module for this same AddBatteryActivity explicitly.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract AddBatteryActivity contributeAddBatteryActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract EditBatteryActivity contributeEditBatteryActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract ViewAllBatteriesActivity contributeViewAllBatteriesActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract AddLocationActivity contributeAddLocationActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract EditLocationActivity contributeEditLocationActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract ViewAllLocationsActivity contributeViewAllLocationsActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract AddChecklistActivity contributeAddChecklistActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract ChecklistDetailsActivity contributeChecklistDetailsActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract EditChecklistActivity contributeEditChecklistActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract ViewAllChecklistsActivity contributeViewAllChecklistsActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract ViewAllDocumentActivity contributeViewAllDocumentActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract ViewAllMissionsActivity contributeViewAllMissionsActivity();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract MissionDetailsActivity contributeMissionDetailsActivity();

    /**
     * To add a screen, add another method with its own name and return type. A second method
     * returning an Activity already listed would put a duplicate key in the map, which Dagger
     * rejects when building the graph.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = BaseFragmentBuildersModule.class)
    abstract EditFlightActivity contributeEditFlightActivity();

}
