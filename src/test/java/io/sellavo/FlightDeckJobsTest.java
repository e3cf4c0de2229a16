/*
 * Exercises the flight deck screens under Robolectric with a remote controller attached as a USB
 * accessory and a GPS fix simulated. setUp grants permissions, attaches the accessory, sets the
 * location and registers the user, whose account id is kept for post. Most tests log in through
 * the welcome screen with logIn, open the pre-flight screen from the dashboard widget tagged
 * "craft", and drive views with click. Fleet items are seeded over REST, and outcomes are read
 * back from the server's state JSON through state, fleet, flights and liveFlight. flyUntil
 * advances the main looper's clock in 500 ms steps so that flight and network work can progress
 * between checks.
 */
package io.sellavo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.flight_deck.CompleteWidgetActivity;
import io.sellavo.flight_deck.FlightNotesActivity;
import io.sellavo.flight_deck.PilotScreenActivity;
import io.sellavo.flight_deck.PreFlightActivity;
import io.sellavo.flight_deck.WebViewActivity;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight deck's jobs, from the dashboard's craft widget after a log-in, with the DJI remote
 * controller plugged in as a USB accessory (the aircraft connects through the DJI stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class FlightDeckJobsTest {

    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "secret123";
    /**
     * Serial given to the attached accessory; seedMatchingFleet stores a drone with this serial so
     * the connected aircraft matches the fleet.
     */
    private static final String SERIAL = "08QDE7K00A0001";
    /**
     * Battery serial derived from the aircraft serial by adding "-BAT"; the seeded battery and the
     * added battery both use it.
     */
    private static final String BATTERY_SERIAL = SERIAL + "-BAT";

    @Rule
    public final StandInRule standIn = new StandInRule();

    private Application app;
    private int account;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps permission prompts from interrupting the screens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // With this accessory attached the app finds a connected controller and aircraft;
        // unplugRemoteController removes it again.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).setAttachedUsbAccessory(
                new UsbAccessory("DJI", "Mavic Pro", "Remote controller", "1.0", null, SERIAL));
        // A fresh fix at latitude 47.3769 with 4 m accuracy; the flight test expects the map
        // camera to be centred on it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.3769);
        here.setLongitude(8.5417);
        here.setAccuracy(4);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The user is registered before any test logs in, and the first account id is kept for
        // post.
        account = server().accountIds(server().register("Ada", "Pilot", EMAIL, PASSWORD)).get(0);
    }

    @After
    public void tearDown() throws Exception {
    }

    @Test
    public void preFlightShowsTheConnectedAircraftAndItsFlightChoices() throws Exception {
        seedMatchingFleet();
        MainActivity main = logIn();
        // The dashboard's craft widget is found by its tag, and texts gathers all of its text to
        // check the aircraft's name.
        View craft = main.getWindow().getDecorView().findViewWithTag("craft");
        assertTrue(texts(craft).contains("Mavic Pro"));
        PreFlightActivity preFlight = openPreFlight(main);

        assertEquals("Status : Connected", text(preFlight, R.id.tv_status));
        assertEquals("Mavic Pro", text(preFlight, R.id.tv_aircraft));
        assertEquals("Mavic Pro Battery", text(preFlight, R.id.tv_battery));
        // No dialog is raised because the seeded drone and battery already match the connected
        // serials.
        assertNull(ShadowDialog.getLatestDialog());
        click(preFlight, R.id.iv_grey_anonymous_flight_icon);
        assertEquals(View.VISIBLE, preFlight.findViewById(R.id.iv_green_anonymous_flight_icon).getVisibility());
        // The anonymous choice is stored in the shared preferences as well as shown by the green
        // icon.
        assertTrue(prefs().getBoolean("isAnonymousFlightSelected"));
        // Broadcasting is a paid feature: the upsell opens and the toggle stays off.
        click(preFlight, R.id.iv_grey_broadcast_flight_icon);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs().getBoolean("IS_BROADCAST_FLIGHT_SELECTED"));
        ShadowDialog.getLatestDialog().dismiss();
        click(preFlight, R.id.button_log_checklist);
        assertEquals(ViewAllChecklistsActivity.class.getName(),
                shadowOf(preFlight).getNextStartedActivity().getComponent().getClassName());

        // The remote controller is unplugged: the screen says so and won't fly.
        unplugRemoteController();
        assertEquals("Status : Disconnected", text(preFlight, R.id.tv_status));
        // Go fly with no aircraft connected only shows a toast and starts nothing.
        click(preFlight, R.id.button_go_fly);
        assertEquals("Aircraft not Connected!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preFlight).getNextStartedActivity());
    }

    @Test
    public void detectedDroneIsLinkedToTheFleetAndDetectedBatteryAdded() throws Exception {
        // The stored drone has another serial, so the connected aircraft is unknown and the screen
        // asks to link or add it.
        post("drone", "{\"identifier\":\"Old bird\",\"aircraft_type\":\"multi\",\"manufacturer\":\"DJI\","
                + "\"model\":\"Mavic Pro\",\"serial_number\":\"OLD-1\"}");
        PreFlightActivity preFlight = openPreFlight(logIn());

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Back does not wave the detected aircraft away: it must be added or linked.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("DJI Mavic Pro with serial number " + SERIAL + " is connected. Tap below to link to an existing"
                + " asset or add it to your fleet in one tap.", dialog.getContentView().getText().toString());
        // The negative button chooses linking, which opens an asset picker; its class is read from
        // the intent to build it.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        Intent pick = shadowOf(preFlight).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(
                Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        Screens.idle(1000);
        ((RecyclerView) picker.findViewById(R.id.recycler_view_assets_drones)).getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker was built separately, so its result is handed back to the pre-flight screen
        // by hand.
        shadowOf(preFlight).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Linking writes the connected serial onto the existing drone instead of adding a second
        // one.
        Screens.waitUntil(() -> SERIAL.equals(str(fleet("drones").get(0), "serial_number")));
        assertEquals(1, fleet("drones").size());

        // After the drone is linked a second dialog offers the detected battery; its positive
        // button adds it with the model and capacity checked below.
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().contains(BATTERY_SERIAL));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitUntil(() -> fleet("batteries").size() == 1);
        JsonObject battery = fleet("batteries").get(0);
        assertEquals(BATTERY_SERIAL, str(battery, "serial_number"));
        assertEquals("Mavic Pro Battery", str(battery, "model"));
        assertEquals(3830, battery.get("capacity").getAsInt());
    }

    @Test
    public void goFlyTakesOffBroadcastsLandsAndLogsTheFlightWithItsTelemetry() throws Exception {
        // With this feature granted, the broadcast toggle turns on instead of opening the upsell
        // shown in the first test.
        server().grantFeature(account, "FlightDeck.VideoStreaming");
        seedMatchingFleet();
        PreFlightActivity preFlight = openPreFlight(logIn());
        click(preFlight, R.id.iv_grey_broadcast_flight_icon);
        ((Spinner) preFlight.findViewById(R.id.stream_quality_spinner)).setSelection(2);
        click(preFlight, R.id.button_go_fly);
        CompleteWidgetActivity deck = Robolectric.buildActivity(CompleteWidgetActivity.class,
                shadowOf(preFlight).getNextStartedActivity()).setup().get();

        // Land before take-off is refused with a toast.
        click(deck, R.id.iv_land);
        assertEquals("The aircraft is not flying", ShadowToast.getTextOfLatestToast());
        click(deck, R.id.iv_take_off);
        // Waits until the mute button shows, the server has one live flight and that flight has
        // received points.
        flyUntil(() -> deck.findViewById(R.id.btn_stream_mute).getVisibility() == View.VISIBLE
                && state().getAsJsonArray("liveflights").size() == 1 && liveFlight().getAsJsonArray("points").size() > 0);
        AtomicReference<LatLng> camera = new AtomicReference<>();
        ((MapView) deck.findViewById(R.id.map_airspace)).getMapAsync(map -> camera.set(map.getCameraPosition().target));
        Screens.idle(50);
        assertEquals(47.3769, camera.get().getLatitude(), 1e-6);
        assertEquals("0", text(deck, R.id.stream_viewer_count));
        assertEquals("live", str(liveFlight(), "status"));
        JsonObject room = state().getAsJsonArray("video_rooms").get(0).getAsJsonObject();
        assertEquals("in-progress", str(room, "status"));
        assertEquals(3, room.getAsJsonObject("meta").get("quality").getAsInt());

        click(deck, R.id.iv_land);
        // Landing ends the live flight and logs a flight; the wait lasts until the logged flight
        // carries an analysis.
        flyUntil(() -> flights().size() == 1 && flights().get(0).getAsJsonObject().has("analysis"));
        JsonObject flight = flights().get(0).getAsJsonObject();
        // Ids 1 are the drone and battery seeded first on this account.
        assertEquals(1, flight.get("drone_id").getAsInt());
        assertEquals(1, flight.get("battery_id").getAsInt());
        assertEquals(2, flight.getAsJsonArray("telemetry_files").size());
        assertEquals("ended", str(liveFlight(), "status"));
        assertEquals("completed", str(state().getAsJsonArray("video_rooms").get(0).getAsJsonObject(), "status"));
        // The app writes overview and battery logs as CSV files in a sellavo folder on external
        // storage, each with a header line first.
        File logs = new File(Environment.getExternalStorageDirectory(), "sellavo");
        List<String> overview = Files.readAllLines(new File(logs, "flight-deck-overview.csv").toPath());
        assertTrue(overview.get(0).startsWith("timestamp,droneSerialNumber,"));
        assertTrue(overview.get(1).contains("," + SERIAL + ","));
        assertTrue(Files.readAllLines(new File(logs, "flight-deck-battery.csv").toPath()).get(1).contains(BATTERY_SERIAL));
    }

    @Test
    public void pilotScreenShowsThePilotAndTheConnectedAircraft() {
        MainActivity main = logIn();
        ActivityController<PilotScreenActivity> screen = Robolectric.buildActivity(PilotScreenActivity.class,
                new Intent(main, PilotScreenActivity.class)).setup();
        PilotScreenActivity pilot = screen.get();
        assertEquals("Ada Pilot", text(pilot, R.id.tv_pilot_name));
        assertEquals("Mavic Pro", text(pilot, R.id.tv_aircraft));

        unplugRemoteController();
        // Pausing and resuming makes the screen read the connection again after the accessory was
        // unplugged.
        screen.pause().resume();
        assertEquals("No aircraft connected", text(pilot, R.id.tv_aircraft));
    }

    @Test
    public void flightNotesAreSavedToTheLoggedFlight() throws Exception {
        // A flight is stored first so that id 1 exists on the server for the notes to be saved to.
        post("jsonflight", "{\"duration_in_seconds\":300,\"flight_time\":1797379200}");
        MainActivity main = logIn();
        // Opened without a flight, the screen closes at once.
        assertTrue(Robolectric.buildActivity(FlightNotesActivity.class).setup().get().isFinishing());

        FlightEntity flight = new FlightEntity();
        flight.setFlightId(1);
        flight.setFlightTime("2026-12-16 00:00:00", false);
        flight.setDurationInSeconds(300);
        // The flight is passed as Gson JSON in the "Serialized-Flight-Intent" extra, the same key
        // the screen reads.
        FlightNotesActivity notes = Robolectric.buildActivity(FlightNotesActivity.class,
                new Intent(main, FlightNotesActivity.class)
                        .putExtra("Serialized-Flight-Intent", new Gson().toJson(flight))).setup().get();
        ((EditText) notes.findViewById(R.id.edit_text_flight_notes)).setText("Gusty over the ridge");
        notes.findViewById(R.id.button_save_notes).performClick();
        // Saving finishes the screen only after the server answers, so the test waits for
        // finishing before reading the notes.
        Screens.waitUntil(notes::isFinishing);
        assertEquals("Gusty over the ridge", str(flights().get(0).getAsJsonObject(), "notes"));
    }

    @Test
    public void feedbackSurveyOpensInTheWebView() {
        WebViewActivity survey = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The survey screen's web view is the first child of the content frame.
        WebView page = (WebView) ((android.view.ViewGroup) survey.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server().url() + "survey/to/feedback", shadowOf(page).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------------------------- helpers

    private StandInServer server() {
        return standIn.server();
    }

    private void unplugRemoteController() {
        // Clearing the accessory and broadcasting the detach lets open screens see the controller
        // go away.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).setAttachedUsbAccessory(null);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
        Screens.idle(100);
    }

    /**
     * The first tap on the login button shows the form and the second submits it; MainActivity is
     * then built from the started intent and given time for the dashboard to load.
     */
    private MainActivity logIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(300);
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        ((EditText) welcome.findViewById(R.id.edit_text_email)).setText(EMAIL);
        ((EditText) welcome.findViewById(R.id.edit_text_password)).setText(PASSWORD);
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        Screens.idle(1500);
        return main;
    }

    private PreFlightActivity openPreFlight(MainActivity main) {
        // The craft widget's action button starts the pre-flight screen, which gets time to
        // connect and load after setup.
        main.getWindow().getDecorView().findViewWithTag("craft").findViewById(R.id.btn_widget_action).performClick();
        PreFlightActivity preFlight = Robolectric.buildActivity(PreFlightActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.idle(1500);
        return preFlight;
    }

    /** A drone and a battery in the fleet whose serials are the connected aircraft's. */
    private void seedMatchingFleet() throws Exception {
        post("drone", "{\"identifier\":\"Mavic Pro\",\"aircraft_type\":\"multi\",\"manufacturer\":\"DJI\","
                + "\"model\":\"Mavic Pro\",\"serial_number\":\"" + SERIAL + "\"}");
        post("battery", "{\"identifier\":\"Mavic Pro Battery\",\"manufacturer\":\"DJI\",\"cycles\":3,"
                + "\"capacity\":3830,\"serial_number\":\"" + BATTERY_SERIAL + "\"}");
    }

    /** Stores an item for the account as the app's API calls do. */
    private void post(String path, String json) throws Exception {
        // Posts the JSON to the account's path with the user's Basic credentials and fails unless
        // the server answers 200.
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "api/account/" + account + "/" + path)
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString((EMAIL + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** Lets the aircraft fly on the main looper's clock, with the app's network work in step, until done. */
    private static void flyUntil(BooleanSupplier done) {
        // Each poll first advances the main looper by 500 ms, so the condition is checked again
        // after more flight time has passed.
        Screens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return done.getAsBoolean();
        });
    }

    /**
     * Clicks without any visibility check, unlike the checklist tests' tap.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets ButterKnife's click debouncing reset before the next tap.
        Screens.idle(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Collects the text of every TextView under the view depth first, one per line, so contains
     * can match any one of them.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static SharedPreferenceUtility prefs() {
        return SharedPreferenceUtility.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads the first account in the server state; setUp registers only one user.
     */
    private JsonObject state() {
        return new JsonParser().parse(server().state()).getAsJsonObject()
                .getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    private JsonObject liveFlight() {
        return state().getAsJsonArray("liveflights").get(0).getAsJsonObject();
    }

    private com.google.gson.JsonArray flights() {
        return state().getAsJsonArray("flights");
    }

    /**
     * Copies the account's array of the given kind, such as "drones" or "batteries", into a list
     * of objects.
     */
    private List<JsonObject> fleet(String kind) {
        List<JsonObject> items = new java.util.ArrayList<>();
        state().getAsJsonArray(kind).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    /**
     * Returns null when the value is JSON null, so serials that are not set can be compared safely
     * with equals.
     */
    private static String str(JsonObject o, String key) {
        return o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}
