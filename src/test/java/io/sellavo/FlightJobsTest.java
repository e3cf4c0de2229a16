/*
 * Drives the app's flight screens end to end under Robolectric on a phone-sized configuration,
 * against the server that the rule field exposes. Each test first registers and logs in a pilot
 * through the welcome screen. It then seeds drones, batteries, locations, flights or missions
 * through the server's HTTP API, and taps through activities built from the intents that earlier
 * screens started. Assertions read either the visible text of the widgets, gathered by a recursive
 * walk, or the JSON the server stored. logIn must run before create, flights or call, because
 * those build their paths from accountId; openHome sets homeScreen, which closeHome tears down
 * after each test.
 */
package io.sellavo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.sellavo.dashboard.content.history.HistoryFragment;
import io.sellavo.dashboard.content.history.edit.flight.EditFlightActivity;
import io.sellavo.dashboard.content.history.view.flight.FlightLogsHistoryFragment;
import io.sellavo.dashboard.content.history.view.mission.MissionDetailsActivity;
import io.sellavo.dashboard.content.history.view.mission.MissionScheduleFragment;
import io.sellavo.dashboard.content.history.view.mission.ViewAllMissionsActivity;
import io.sellavo.dashboard.options.flight.LogFlightActivity;
import io.sellavo.dashboard.options.flight.LogFlightTypeActivity;
import io.sellavo.dashboard.options.timer.TimerActivity;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of issue 14: log a flight, the timer, flight history and editing, missions; on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FlightJobsTest {

    /**
     * The same credentials serve the app's login form and the Basic header that call sends, so API
     * requests act as the logged-in pilot.
     */
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "secret123";

    /**
     * Supplies server(), whose url() prefixes every API request and which also offers register,
     * accountIds, userId, addMission, setKpIndex and stop.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Holds the first account of the registered user. It stays 0 until logIn runs, so any API
     * helper called earlier would target account/0.
     */
    private int accountId;
    /**
     * Kept so that closeHome can take the home screen through its lifecycle; it stays null in
     * tests that never call openHome.
     */
    private ActivityController<MainActivity> homeScreen;

    /** Closes the home screen, which hands its history and assets pages (one instance per app) back. */
    @After
    public void closeHome() {
        // Several tests never open the home screen, so there is nothing to close.
        if (homeScreen != null) {
            homeScreen.pause().stop().destroy();
        }
    }

    /**
     * The manual path takes five steps: duration, date, craft and battery, location, then details.
     * Its result is checked both on the statistics screen and in the flight the server stored.
     */
    @Test
    public void pilotLogsAFlightThroughEveryStepAndSeesStatistics() {
        logIn();
        // The returned server id is compared later with the flight's drone_id.
        int drone = create("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"multi\",\"manufacturer\":\"DJI\",\"model\":\"M2\"}");
        int battery = create("battery", "{\"identifier\":\"Cell A\"}");
        // Sets the Kp value the server reports, so the stored kp_index can be checked as 3.0.
        standIn.server().setKpIndex(3f);
        // Must run before the log screen is built so that the location step finds a last known
        // fix.
        hasAGpsFixInLondon();

        Activity type = Robolectric.buildActivity(LogFlightTypeActivity.class).setup().get();
        click(type, R.id.log_flight_type_manual_flight_log_button);
        // Building from the intent the type screen started gives the log screen whatever extras
        // that screen set.
        LogFlightActivity log = Robolectric.buildActivity(LogFlightActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();

        // Duration: nothing picked yet is refused.
        click(log, R.id.button_log_flight_next);
        // Dismissing the dialog matters because dialogText reads only the latest dialog, and later
        // checks would otherwise see this one.
        assertTrue(dialogText().contains("Please provide a value for duration."));
        ShadowDialog.getLatestDialog().dismiss();
        click(log, R.id.button_log_flight_edit_time);
        // Twelve minutes and thirty seconds make 12 × 60 + 30 = 750 s, the duration_in_seconds
        // asserted below.
        pick(log.findViewById(R.id.number_picker_minutes), "12");
        pick(log.findViewById(R.id.number_picker_seconds), "30");
        click(log, R.id.button_log_flight_next);
        // Date: today as shown.
        click(log, R.id.button_log_flight_next);
        // Craft and battery: pick the row, then next.
        pickHawkAndCellA(log);
        // Location: the current GPS position, saved to the account's locations as well.
        TextView lat = log.findViewById(R.id.text_view_logging_location_latitude_value);
        // Lets the screen's delayed location work run before the latitude text is polled.
        passTime(2500);
        Screens.waitUntil(() -> lat.getText().toString().startsWith("51.5"));
        ((CheckBox) log.findViewById(R.id.check_box_logging_location_save_yes)).performClick();
        ((EditText) log.findViewById(R.id.edit_text_logging_location_save_name)).setText("Launch pad");
        click(log, R.id.button_log_flight_next);
        // Ticking "Yes" with a name makes the app add the position to the account's locations, and
        // it confirms this with this dialog.
        Screens.waitUntil(() -> dialogText().contains("Current Location Added!"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Details: notes, both switches stay on.
        ((EditText) log.findViewById(R.id.edit_text_log_flight_note)).setText("Survey of the bridge");
        // On the details step, Next submits the flight.
        click(log, R.id.button_log_flight_next);

        // The statistics view is absent until the screen switches to it, hence the null check
        // before reading the count.
        Screens.waitUntil(() -> log.findViewById(R.id.text_view_log_flight_statistics_total_flights) != null
                && "1".contentEquals(((TextView) log.findViewById(R.id.text_view_log_flight_statistics_total_flights)).getText()));
        // The server holds only this one flight, so element 0 is it.
        JsonObject flight = flights().get(0).getAsJsonObject();
        assertEquals(drone, flight.get("drone_id").getAsInt());
        assertEquals(battery, flight.getAsJsonArray("battery_ids").get(0).getAsInt());
        assertEquals(750, flight.get("duration_in_seconds").getAsInt());
        assertEquals("Survey of the bridge", flight.get("notes").getAsString());
        assertEquals(3.0, flight.get("kp_index").getAsDouble(), 0.01);
        assertTrue(flight.get("lat").getAsString().startsWith("51.5"));
        assertEquals("Launch pad", flight.get("location_friendly_name").getAsString());

        // Done leaves the flow for the home screen.
        click(log, R.id.image_view_flight_logging_done);
        assertEquals(MainActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs the stopwatch first, then a countdown, and hands the countdown's elapsed time to a new
     * log screen.
     */
    @Test
    public void pilotTimesAFlightWithTheCountdownAndLogsItsDuration() {
        logIn();
        Activity type = Robolectric.buildActivity(LogFlightTypeActivity.class).setup().get();
        click(type, R.id.log_flight_type_run_a_timer_button);
        Activity timer = Robolectric.buildActivity(TimerActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        // Confirms that the timer screen, not the log screen, was opened from the type choice.
        assertEquals("Timer", ((Toolbar) timer.findViewById(R.id.toolbar)).getTitle().toString());

        // The stopwatch reposts itself at once, so the looper is stepped by hand while it runs.
        timer.findViewById(R.id.layout_timer_start_stop).performClick();
        // Advancing the clock by 83,456 ms equals 1 min 23.456 s, so the display must begin with
        // 01:23.4. Running two single tasks lets the reposting update read the new clock without
        // idling forever.
        ShadowSystemClock.advanceBy(Duration.ofMillis(83_456));
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(timer, R.id.layout_timer_start_stop);
        // The stopwatch's minutes, seconds and fraction sit in three views, which are joined here
        // as mm:ss.f.
        assertTrue((text(timer, R.id.text_view_timer_number_minutes) + ":" + text(timer, R.id.text_view_timer_number_seconds)
                + "." + text(timer, R.id.text_view_timer_millis_stop_watch)).startsWith("01:23.4"));
        // Once the timer stops, the option to use its duration for a flight becomes visible.
        assertTrue(timer.findViewById(R.id.layout_use_duration_to_record_flight).isShown());

        // A countdown with no time set does not start.
        click(timer, R.id.radio_timer);
        click(timer, R.id.layout_timer_start_stop);
        // The start label staying "Start" shows that a countdown of zero did not begin.
        assertEquals("Start", text(timer, R.id.text_view_timer_start_stop));
        ((SeekBar) timer.findViewById(R.id.seek_bar_timer)).setProgress(5);
        // A seek bar progress of 5 sets the countdown to five minutes.
        assertEquals("05", text(timer, R.id.text_view_timer_number_minutes));
        click(timer, R.id.layout_timer_start_stop);
        // After 90 s of a five-minute countdown, 5:00 − 1:30 = 3:30 remains, so the minutes show
        // 03 and the elapsed minutes show 01.
        passTime(90_000);
        click(timer, R.id.layout_timer_start_stop);
        assertEquals("03", text(timer, R.id.text_view_timer_number_minutes));
        // The elapsed values are captured here so the log screen can be checked for the same
        // numbers.
        String minutes = text(timer, R.id.text_view_elapse_min);
        String seconds = text(timer, R.id.text_view_elapse_sec);
        assertEquals("01", minutes);

        click(timer, R.id.layout_use_duration_to_record_flight);
        Activity log = Robolectric.buildActivity(LogFlightActivity.class, shadowOf(timer).getNextStartedActivity()).setup().get();
        assertEquals(minutes, text(log, R.id.text_view_log_flight_minutes));
        assertEquals(seconds, text(log, R.id.text_view_log_flight_seconds));
    }

    /**
     * The timed duration is lowered in the log's pickers, and the location is logged without being
     * saved to the account.
     */
    @Test
    public void pilotShortensTheTimedDurationAndLogsWithoutSavingTheLocation() {
        logIn();
        create("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"multi\"}");
        create("battery", "{\"identifier\":\"Cell A\"}");
        hasAGpsFixInLondon();
        Activity type = Robolectric.buildActivity(LogFlightTypeActivity.class).setup().get();
        click(type, R.id.log_flight_type_run_a_timer_button);
        Activity timer = Robolectric.buildActivity(TimerActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        // The stopwatch runs for 90 s, so the log screen should open on 01:30.
        timer.findViewById(R.id.layout_timer_start_stop).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(90_000));
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(timer, R.id.layout_timer_start_stop);
        click(timer, R.id.layout_use_duration_to_record_flight);
        Activity log = Robolectric.buildActivity(LogFlightActivity.class, shadowOf(timer).getNextStartedActivity()).setup().get();

        // Duration: the pickers open on the timed 01:30 and go below it; 01:10 is logged as 70 s.
        click(log, R.id.button_log_flight_edit_time);
        NumberPicker minutes = log.findViewById(R.id.number_picker_minutes);
        NumberPicker seconds = log.findViewById(R.id.number_picker_seconds);
        assertEquals("01:30", String.format(Locale.US, "%02d:%02d", minutes.getValue(), seconds.getValue()));
        // Changing the seconds to 10 gives 01:10, which is 60 + 10 = 70 s as stored.
        pick(seconds, "10");
        // The summary label follows the picker as soon as the focus-change listener fires.
        assertEquals("10", text(log, R.id.text_view_log_flight_seconds));
        // The first Next confirms the duration and the second confirms the date.
        click(log, R.id.button_log_flight_next);
        click(log, R.id.button_log_flight_next);
        pickHawkAndCellA(log);
        // Location: "Yes" ticked and unticked again: nothing is saved, the GPS position goes on.
        TextView lat = log.findViewById(R.id.text_view_logging_location_latitude_value);
        passTime(2500);
        Screens.waitUntil(() -> lat.getText().toString().startsWith("51.5"));
        CheckBox save = log.findViewById(R.id.check_box_logging_location_save_yes);
        // The box is ticked, a name is typed, and the box is unticked, so the typed name must not
        // cause a save.
        save.performClick();
        ((EditText) log.findViewById(R.id.edit_text_logging_location_save_name)).setText("Launch pad");
        save.performClick();
        click(log, R.id.button_log_flight_next);
        // Waits for whichever comes first, the notes step or a dialog, so that the empty check
        // below is meaningful.
        Screens.waitUntil(() -> log.findViewById(R.id.edit_text_log_flight_note) != null || !dialogText().isEmpty());
        // An empty result means no dialog with visible text appeared, unlike the confirmation seen
        // when the location is saved.
        assertEquals("", dialogText());
        // The account's location list stays empty because the box was unticked.
        assertEquals(0, call("GET", "account/" + accountId + "/location-fast", null).getAsJsonObject().getAsJsonArray("locations").size());
        click(log, R.id.button_log_flight_next);

        Screens.waitUntil(() -> flights().size() == 1);
        JsonObject flight = flights().get(0).getAsJsonObject();
        assertEquals(70, flight.get("duration_in_seconds").getAsInt());
        assertTrue(flight.get("lat").getAsString().startsWith("51.5"));
        // With no save, the friendly name is stored as JSON null rather than missing or empty.
        assertTrue(flight.get("location_friendly_name").isJsonNull());
    }

    /**
     * More flights are seeded than one page holds, and the history's totals, first row and row tap
     * are then checked.
     */
    @Test
    public void pilotPagesThroughFlightHistoryWithTotalsAndOpensAFlight() {
        Intent home = logIn();
        int drone = create("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"multi\"}");
        // 51 flights of ten minutes, one an hour: more than one page of 50.
        long first = 1_700_000_000L;
        // Each flight starts one hour (3600 s) after the last, so index 50 is the newest, with
        // notes "Flight 50".
        for (int i = 0; i < 51; i++) {
            create("jsonflight", "{\"drone_id\":" + drone + ",\"flight_time\":" + (first + i * 3600L)
                    + ",\"duration_in_seconds\":600,\"notes\":\"Flight " + i + "\"}");
        }

        MainActivity main = openHome(home);
        click(main, R.id.nav_activity);
        View flights = historyTab(main, FlightLogsHistoryFragment.class);
        TextView total = flights.findViewById(R.id.text_view_value_right);
        TextView hours = flights.findViewById(R.id.text_view_value_left);
        // 51 flights × 600 s = 30,600 s = 8.5 hours. The totals count all 51, not just the 50 on
        // the first page.
        Screens.waitUntil(() -> "51".contentEquals(total.getText()) && "8.5".contentEquals(hours.getText()));
        RecyclerView list = flights.findViewById(R.id.recycler_view_flight_logs);
        // Position 0 holds the newest flight, first + 50 × 3600.
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2023-11-17 00:13:20", ((TextView) newest.findViewById(R.id.text_view_item_flight_logs_flight_time)).getText().toString());
        assertEquals("Hawk", ((TextView) newest.findViewById(R.id.text_view_item_flight_logs_drone_value)).getText().toString());
        // 600 s is rendered as hours:minutes:seconds, 00:10:00.
        assertEquals("00:10:00", ((TextView) newest.findViewById(R.id.text_view_item_flight_logs_duration_value)).getText().toString());

        newest.findViewById(R.id.layout_parent_item_list_flight_log).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditFlightActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the flight serialized under this key, and it is identified here
        // by its notes.
        assertTrue(edit.getStringExtra("Serialized-Flight-Intent").contains("Flight 50"));
    }

    /**
     * The rows opened by editRow are: 1 date, 2 drone, 3 battery, 4 location, 5 duration, 6 notes.
     * Each edit is saved before the next row is opened.
     */
    @Test
    public void pilotEditsEveryFieldOfALoggedFlight() {
        Intent home = logIn();
        int hawk = create("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"multi\"}");
        int kite = create("drone", "{\"identifier\":\"Kite\",\"aircraft_type\":\"fixed\"}");
        int cellA = create("battery", "{\"identifier\":\"Cell A\"}");
        int cellB = create("battery", "{\"identifier\":\"Cell B\"}");
        int field = create("location", "{\"friendly_name\":\"North field\",\"latitude\":\"52.2\",\"longitude\":\"0.12\"}");
        // The battery ids are seeded as strings. The reply is later compared as numbers, so the
        // server's stored form is what counts.
        int flight = create("jsonflight", "{\"drone_id\":" + hawk + ",\"battery_ids\":[\"" + cellA + "\"],\"flight_time\":1700000000,"
                + "\"duration_in_seconds\":600,\"notes\":\"First try\"}");
        Activity edit = openTheOnlyFlight(home);
        RecyclerView rows = edit.findViewById(R.id.recycler_view_edit_flight_log);
        // The trailing newline makes the match end at the end of one visible text.
        assertTrue(texts(rows).contains("Hawk\n"));

        editRow(edit, 1);
        ((DatePicker) edit.findViewById(R.id.date_picker_edit_flight_date)).updateDate(2024, 0, 15);
        ((TimePicker) edit.findViewById(R.id.timer_picker_edit_flight_date)).setHour(12);
        save(edit);
        editRow(edit, 5);
        // 15 min 5 s gives 15 × 60 + 5 = 905 s, the stored duration checked below.
        pick(edit.findViewById(R.id.number_picker_minutes), "15");
        pick(edit.findViewById(R.id.number_picker_seconds), "5");
        save(edit);
        editRow(edit, 2);
        RecyclerView drones = edit.findViewById(R.id.recycler_view_edit_flight_drones);
        // Both seeded drones must be listed before Kite's row can be found.
        Screens.waitUntil(() -> drones.getAdapter().getItemCount() == 2);
        rowWith(drones, "Kite").findViewById(R.id.radio_button_select_drone_for_log).performClick();
        save(edit);
        editRow(edit, 3);
        RecyclerView batteries = edit.findViewById(R.id.recycler_view_edit_flight_batteries);
        Screens.waitUntil(() -> batteries.getAdapter().getItemCount() == 2);
        // Picking Cell B adds it to Cell A, as the stored list of both ids shows.
        rowWith(batteries, "Cell B").findViewById(R.id.radio_button_select_battery_for_log).performClick();
        save(edit);
        editRow(edit, 4);
        ((TabLayout) edit.findViewById(R.id.tab_layout_edit_flight_location)).getTabAt(1).select();
        passTime(1000);
        // Update before picking a saved location is refused.
        click(edit, R.id.button_update_log);
        assertTrue(dialogText().contains("Please select a saved location."));
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView places = edit.findViewById(R.id.recycler_view_edit_flight_saved_locations);
        Screens.waitUntil(() -> places.getAdapter().getItemCount() == 1);
        rowWith(places, "North field").findViewById(R.id.radio_button_edit_flight_saved_locations).performClick();
        save(edit);
        editRow(edit, 6);
        ((EditText) edit.findViewById(R.id.edit_text_edit_flight_notes)).setText("Second try, calm air");
        save(edit);

        JsonObject stored = flights().get(0).getAsJsonObject();
        assertEquals(flight, stored.get("id").getAsInt());
        assertTrue(stored.get("flight_time").getAsString().startsWith("2024-01-15"));
        assertEquals(905, stored.get("duration_in_seconds").getAsInt());
        assertEquals(kite, stored.get("drone_id").getAsInt());
        // The raw JSON text is compared, which fixes both order and number form: Cell A first,
        // then Cell B, without quotes.
        assertEquals("[" + cellA + "," + cellB + "]", stored.get("battery_ids").toString());
        assertEquals(field, stored.get("location_id").getAsInt());
        // The latitude is taken from the chosen saved location.
        assertEquals("52.2", stored.get("lat").getAsString());
        assertEquals("Second try, calm air", stored.get("notes").getAsString());
        String listing = texts(rows);
        // Passing the listing as the message shows the whole screen text when the check fails.
        assertTrue(listing, listing.contains("Kite\n") && listing.contains("Cell A, Cell B\n")
                && listing.contains("North field\n") && listing.contains("15:05\n") && listing.contains("Second try, calm air\n"));
    }

    @Test
    public void anEditTheServerCannotSaveIsReportedToThePilot() {
        Intent home = logIn();
        int hawk = create("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"multi\"}");
        create("jsonflight", "{\"drone_id\":" + hawk + ",\"flight_time\":1700000000,\"duration_in_seconds\":600,\"notes\":\"First try\"}");
        Activity edit = openTheOnlyFlight(home);

        // The server is stopped after the edit screen has loaded, so only the update request
        // fails.
        standIn.server().stop();
        editRow(edit, 6);
        ((EditText) edit.findViewById(R.id.edit_text_edit_flight_notes)).setText("Second try");
        click(edit, R.id.button_update_log);
        Screens.waitUntil(() -> dialogText().contains("A problem occurred when updating a flight."));
    }

    /**
     * The server attaches weather and airspace data to a flight near the given point. Those stored
     * values build the texts the edit screen must show.
     */
    @Test
    public void pilotViewsTheWeatherAndAirspaceStoredWithAFlight() {
        Intent home = logIn();
        int drone = create("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"multi\"}");
        // Near Palo Alto Airport: the server keeps the weather and the airspace there with the flight.
        create("jsonflight", "{\"drone_id\":" + drone + ",\"flight_time\":1700000000,\"duration_in_seconds\":300,"
                + "\"lat\":\"37.47\",\"long\":\"-122.12\"}");
        JsonObject condition = flights().get(0).getAsJsonObject().getAsJsonObject("flightcondition");
        // The expected radius is read from the server's reply, not hard-coded, so the check
        // follows whatever the server computes.
        String distance = condition.getAsJsonObject("airspace").getAsJsonObject("data").get("max_safe_distance").getAsString();
        Activity edit = openTheOnlyFlight(home);
        RecyclerView rows = edit.findViewById(R.id.recycler_view_edit_flight_log);
        // rowWith fails when no row shows this text, so the call itself acts as the assertion.
        rowWith(rows, condition.get("temperature").getAsString() + "\u00b0 & " + condition.get("summary").getAsString());
        rowWith(rows, "Safe radius of " + distance + " meters");

        editRow(edit, 7);
        // Row 7 opens the weather view.
        String weather = texts(edit.findViewById(R.id.recycler_view_edit_flight_view_weather));
        assertTrue(weather, weather.contains("Summary: \n" + condition.get("summary").getAsString())
                && weather.contains("Kp Index: \n" + condition.get("kpindex").getAsString()));
        // Back returns from the weather view to the listing so that row 8 can be opened.
        edit.onBackPressed();
        editRow(edit, 8);
        String airspace = texts(edit.findViewById(R.id.recycler_view_edit_flight_stats))
                + texts(edit.findViewById(R.id.recycler_view_edit_flight_advisories));
        // The airspace screen shows the radius with an upper-case unit and names the nearby
        // airport among the advisories.
        assertTrue(airspace, airspace.contains(distance + " METERS") && airspace.contains("Palo Alto Airport"));
    }

    @Test
    public void pilotReadsTheMissionScheduleAndAMissionsDetails() {
        Intent home = logIn();
        int pilot = standIn.server().userId(EMAIL);
        int field = create("location", "{\"friendly_name\":\"North field\",\"latitude\":\"52.2\",\"longitude\":\"0.12\"}");
        // One day expressed in milliseconds.
        long day = 24 * 3600_000L;
        long now = System.currentTimeMillis();
        // These three missions fall around now, later, and earlier, which places them in the
        // current, upcoming and past sections respectively.
        standIn.server().addMission(accountId, "Bridge survey", "APPROVED", utc(now - day), utc(now + day), field, pilot);
        // Without a location or pilot, the schedule shows "Location Not Set".
        standIn.server().addMission(accountId, "Roof check", "REQUESTED", utc(now + 30 * day), utc(now + 31 * day), null, null);
        standIn.server().addMission(accountId, "Crop count", "COMPLETED", utc(now - 30 * day), utc(now - 29 * day), null, null);
        MainActivity main = openHome(home);
        click(main, R.id.nav_activity);
        ((TabLayout) main.findViewById(R.id.tab_layout_history_tab)).getTabAt(0).select();
        passTime(1000);
        View schedule = historyTab(main, MissionScheduleFragment.class);
        // The right value counts all three missions, and the left value must read 1.
        Screens.waitUntil(() -> "3".equals(((TextView) schedule.findViewById(R.id.text_view_value_right)).getText().toString()));
        assertEquals("1", ((TextView) schedule.findViewById(R.id.text_view_value_left)).getText().toString());
        RecyclerView missions = schedule.findViewById(R.id.recycler_view_missions_schedule);
        passTime(100);
        String listed = texts(missions);
        // In the (?s) flag, . also matches newlines, so .* can span rows. The pattern fixes the
        // order of the sections and of the missions in them.
        assertTrue(listed, listed.matches("(?s)Current missions\n.*Bridge survey\n.*North field\n.*Upcoming missions\n.*Roof check\n"
                + ".*Location Not Set\n.*Past missions\n.*Crop count\n.*"));

        rowWith(missions, "Bridge survey").performClick();
        Activity details = Robolectric.buildActivity(MissionDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String shown = texts(details.findViewById(R.id.recycler_view_mission_details));
        // The server's status APPROVED is shown in title case, Approved.
        assertTrue(shown, shown.contains("Mission Status\nApproved\n") && shown.contains("Mission ID\nBridge survey\n")
                && shown.contains("Lead Pilot\nAda Pilot\n") && shown.contains("Location\nNorth field\n"));
    }

    @Test
    public void pilotPicksAMissionForAChecklistRun() {
        logIn();
        long now = System.currentTimeMillis();
        standIn.server().addMission(accountId, "Bridge survey", "APPROVED", utc(now), utc(now + 3600_000L), null, null);
        // addMission returns the new mission's id, which is compared with the id returned in the
        // result.
        int roof = standIn.server().addMission(accountId, "Roof check", "REQUESTED", utc(now), utc(now + 7200_000L), null, null);
        Activity pick = Robolectric.buildActivity(ViewAllMissionsActivity.class).setup().get();
        RecyclerView missions = pick.findViewById(R.id.recycler_view_all_missions);
        Screens.waitUntil(() -> missions.getAdapter().getItemCount() == 2);
        rowWith(missions, "Roof check").performClick();
        // Tapping a mission ends the picker at once with RESULT_OK and the mission as JSON in the
        // result extra.
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        JsonObject chosen = new JsonParser().parse(shadowOf(pick).getResultIntent()
                .getStringExtra(ViewAllMissionsActivity.KEY_JSON_SELECTED_MISSION)).getAsJsonObject();
        assertEquals(roof, chosen.get("id").getAsInt());
        // The returned JSON carries the status in title case, not as it was stored.
        assertEquals("Requested", chosen.get("status").getAsString());
    }

    @Test
    public void historyOpensOnTheFlightsTabAndATabTapTurnsThePage() {
        MainActivity main = openHome(logIn());
        click(main, R.id.nav_activity);
        TabLayout tabs = main.findViewById(R.id.tab_layout_history_tab);
        ViewPager pages = main.findViewById(R.id.view_pager_history_tab);
        // The history pager opens on index 1, the flights page, and the tab bar agrees.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).select();
        // Lets the pager's page change take effect before the current item is read.
        passTime(100);
        assertEquals(0, pages.getCurrentItem());
    }

    // ------------------------------------------------------------------------------ support

    /** Registers the pilot and logs in through the app, which stores the session; returns the intent it opens. */
    private Intent logIn() {
        int user = standIn.server().register("Ada", "Pilot", EMAIL, PASSWORD);
        // The first account of the new user becomes the account used by every API path.
        accountId = standIn.server().accountIds(user).get(0);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen settles before the login button is tapped once, then again after the
        // fields are filled.
        Screens.idle(300);
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        ((EditText) welcome.findViewById(R.id.edit_text_email)).setText(EMAIL);
        ((EditText) welcome.findViewById(R.id.edit_text_password)).setText(PASSWORD);
        welcome.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent in place, so the following get still returns it.
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** Opens the home screen the log-in opened. */
    private MainActivity openHome(Intent home) {
        // setup() takes the activity through create, start and resume; the controller is kept for
        // closeHome.
        homeScreen = Robolectric.buildActivity(MainActivity.class, home).setup();
        return homeScreen.get();
    }

    /** Adds an asset through the server's API as another device of the pilot would; returns its id. */
    private int create(String kind, String json) {
        // The reply is a JSON array whose first element is the created record.
        JsonElement reply = call("POST", "account/" + accountId + "/" + kind, json);
        return reply.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    private JsonArray flights() {
        // The server returns flights under "flights", and the tests read element 0 as the newest
        // or only one.
        return call("GET", "account/" + accountId + "/fastflight", null).getAsJsonObject().getAsJsonArray("flights");
    }

    /**
     * Sends one request to the server's api/ path as the pilot and returns the parsed reply. Any
     * failure is rethrown as an AssertionError so it fails the test; this includes HTTP error
     * statuses, on which getInputStream throws.
     */
    private JsonElement call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(standIn.server().url() + "api/" + path).openConnection();
            c.setRequestMethod(method);
            // Basic authentication sends Base64 of "email:password" encoded in UTF-8.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString((EMAIL + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
            if (json != null) {
                // Output has to be enabled before getOutputStream, or the body cannot be written.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes next() return the whole body; an empty body makes next()
                // throw, which turns into an AssertionError.
                return new JsonParser().parse(s.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and lets the app answer (ButterKnife takes one tap per frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Gives the app a short idle so its click handler can act before the next step.
        Screens.idle(50);
    }

    /** Lets the app's delayed work (map set-up, camera moves) run, as time passing on a device. */
    private static void passTime(long millis) {
        // Running the main looper's due tasks for the given span lets delayed callbacks fire; the
        // short idle afterwards lets their results settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Screens.idle(50);
    }

    /** The view of one of the history tabs (missions, flights, checklists) on the home screen. */
    private static View historyTab(MainActivity main, Class<? extends Fragment> tab) {
        // The history page is a top-level fragment of the home screen, and its tabs are child
        // fragments inside it.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HistoryFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (tab.isInstance(child)) {
                        return child.getView();
                    }
                }
            }
        }
        throw new AssertionError("No history tab " + tab.getSimpleName());
    }

    private static String utc(long millis) {
        // Formatting in UTC keeps mission times independent of the JVM's default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Opens the flight history from home and the one flight in it, for editing. */
    private Activity openTheOnlyFlight(Intent home) {
        MainActivity main = openHome(home);
        click(main, R.id.nav_activity);
        RecyclerView logs = main.findViewById(R.id.recycler_view_flight_logs);
        // Waits until the one seeded flight is bound as the only row.
        Screens.waitUntil(() -> logs.getChildCount() == 1);
        logs.getChildAt(0).findViewById(R.id.layout_parent_item_list_flight_log).performClick();
        // The edit screen is built from the intent the row tap started.
        return Robolectric.buildActivity(EditFlightActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Scrolls to a row of the edit-flight listing and opens it. */
    private static void editRow(Activity edit, int position) {
        RecyclerView rows = edit.findViewById(R.id.recycler_view_edit_flight_log);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls
        // first and the layout pass runs.
        rows.scrollToPosition(position);
        passTime(50);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle(50);
    }

    /** Taps Update on an edit screen and waits until the change is saved and the listing is back. */
    private static void save(Activity edit) {
        click(edit, R.id.button_update_log);
        // The update button leaves the view hierarchy once the edit view closes and the listing
        // returns.
        Screens.waitUntil(() -> edit.findViewById(R.id.button_update_log) == null);
    }

    /** Scrolls through a list to the row that shows the text. */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            passTime(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Appending "\n" means the text must end a visible text line, so "Cell A" does not
            // match "Cell A, Cell B".
            if (texts(row).contains(text + "\n")) {
                return row;
            }
        }
        // A missing text fails the test here, which lets callers use rowWith as a check.
        throw new AssertionError("No row shows " + text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types a value into a number picker's field and leaves it, as a user does. */
    private static void pick(NumberPicker picker, String value) {
        // The field is found by the platform's own internal id for the picker's input.
        EditText input = picker.findViewById(android.content.res.Resources.getSystem()
                .getIdentifier("numberpicker_input", "id", "android"));
        input.setText(value);
        // Firing the focus-change listener with false commits the typed value, as leaving the
        // field would on a device.
        input.getOnFocusChangeListener().onFocusChange(input, false);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without any dialog the text is empty; otherwise all visible text in its window is
        // gathered.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The visible texts under a view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view and everything under it contribute nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so blank labels add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The craft and battery steps: picks the one drone, Hawk, and the one battery, Cell A. */
    private static void pickHawkAndCellA(Activity log) {
        RecyclerView drones = log.findViewById(R.id.recycler_view_log_flight_drone);
        // Exactly one craft must be listed before its row is chosen.
        Screens.waitUntil(() -> drones.getAdapter().getItemCount() == 1);
        rowWith(drones, "Hawk").findViewById(R.id.radio_button_select_drone_for_log).performClick();
        click(log, R.id.button_log_flight_next);
        RecyclerView batteries = log.findViewById(R.id.recycler_view_log_flight_battery);
        Screens.waitUntil(() -> batteries.getAdapter().getItemCount() == 1);
        rowWith(batteries, "Cell A").findViewById(R.id.radio_button_select_battery_for_log).performClick();
        click(log, R.id.button_log_flight_next);
    }

    /** Grants the location permission and gives the GPS a fix at 51.5, -0.12. */
    private static void hasAGpsFixInLondon() {
        // The fine location permission is granted so the app may read the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        // The time is set to now, so the fix is not stale when read.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }
}
