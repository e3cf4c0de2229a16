/*
 * Robolectric tests that walk the asset flows of the Assets page of MainActivity, adding, listing
 * and editing drones, batteries and locations as a user would, then check both the screens and the
 * JSON the server holds. Data can be seeded over HTTP with post, using Basic credentials for the
 * registered account, and results are read back with stored and fields. Screens are chained by
 * taking the Intent an activity started from its shadow and building the next activity from it.
 * forResult keeps that Intent in pendingForResult so returnResult can deliver the child's result
 * to the caller, so each forResult pairs with its returnResult before the next one starts.
 */
package io.sellavo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;

import io.sellavo.dashboard.content.assets.add.battery.AddBatteryActivity;
import io.sellavo.dashboard.content.assets.add.drone.AddDroneActivity;
import io.sellavo.dashboard.content.assets.add.location.AddLocationActivity;
import io.sellavo.dashboard.content.assets.edit.battery.EditBatteryActivity;
import io.sellavo.dashboard.content.assets.edit.drone.EditDroneActivity;
import io.sellavo.dashboard.content.assets.edit.location.EditLocationActivity;
import io.sellavo.dashboard.content.assets.view.battery.ViewAllBatteriesActivity;
import io.sellavo.dashboard.content.assets.view.drone.ViewAllDronesActivity;
import io.sellavo.dashboard.content.assets.view.location.ViewAllLocationsActivity;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.utils.WeatherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of issue 12, run as a user runs them: log in through the app, open the Assets page of
 * MainActivity and go from there to the drone, battery and location screens, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {

    /**
     * Used both for the log-in form and for the Basic authorization header that post sends.
     */
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "secret123";

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * The registered user's first account; post builds its URLs with it and stored reads the first
     * account of the server state.
     */
    private int accountId;
    /**
     * Kept so the teardown can end MainActivity's lifecycle; null until logInToAssets runs.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * The Intent of the most recent forResult; each forResult overwrites it, which is why
     * returnResult must follow its own forResult.
     */
    private Intent pendingForResult;

    @Before
    public void register() throws Exception {
        // Registration happens before each test so seeding and log-in can use the account.
        int userId = standIn.server().register("Ada", "Pilot", EMAIL, PASSWORD);
        accountId = standIn.server().accountIds(userId).get(0);
    }

    @After
    public void closeMain() {
        // Drains pending main-looper work before the teardown so callbacks do not land on a
        // destroyed activity.
        Screens.idle(50);
        if (mainController != null) {
            // pause, stop and destroy are called in lifecycle order.
            mainController.pause().stop().destroy();
        }
    }

    // ---- Assets overview ----

    @Test
    public void assetsPageCountsWhatTheServerHoldsAndOpensEachScreen() throws Exception {
        // Items are seeded before the log-in so the first fetch of the Assets page already sees
        // them.
        post("drone", "{\"identifier\":\"Scout\",\"aircraft_type\":\"multi\"}");
        post("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"fixed\"}");
        post("battery", "{\"identifier\":\"Pack A\",\"cycles\":3}");
        post("location", "{\"friendly_name\":\"North field\",\"lat\":\"51.5\",\"long\":\"-0.12\"}");
        MainActivity main = logInToAssets();
        RecyclerView list = main.findViewById(R.id.recycler_view_asset_list);
        // Each entry is title, count and "add" or "-"; the documents row offers no add link, so it
        // ends in "-".
        assertEquals(Arrays.asList("Drones 2 add", "Batteries 1 add", "Locations 1 add",
                "Checklists 0 add", "Documents 1 -"), rows(list));

        // Back on the page (e.g. from another screen) the counts are fetched again.
        post("battery", "{\"identifier\":\"Pack B\",\"cycles\":0}");
        // Pausing and resuming the activity simulates coming back to the page, which makes it
        // fetch the counts again.
        mainController.pause().resume();
        Screens.waitUntil(() -> rows(list).get(1).equals("Batteries 2 add"));

        // The battery row's view-all link and the location row's add link each start their own
        // screen.
        tap(row(list, 1).findViewById(R.id.text_view_asset_view_all));
        assertEquals(ViewAllBatteriesActivity.class.getName(), nextScreen(main));
        tap(row(list, 2).findViewById(R.id.text_view_asset_add));
        assertEquals(AddLocationActivity.class.getName(), nextScreen(main));
    }

    // ---- Drones ----

    @Test
    public void addDroneFromTemplateThroughEveryStep() {
        MainActivity main = logInToAssets();
        tap(row(main.findViewById(R.id.recycler_view_asset_list), 0)
                .findViewById(R.id.text_view_asset_add));
        AddDroneActivity add = next(main, AddDroneActivity.class);
        // The add flow opens on the aircraft type question.
        assertEquals("What type of drone is it?", text(add, R.id.text_view_question));
        tap(add.findViewById(R.id.layout_drone_type_multi_rotor));
        type(add, R.id.edit_text_field, "Scout");
        // The type and name are chosen before next; the following question is whether the drone
        // flies commercially.
        tap(add.findViewById(R.id.button_next));
        // Flown commercially, but no registration number typed yet.
        tap(add.findViewById(R.id.button_yes));
        // Answering yes with an empty field shows this dialog instead of moving on.
        assertEquals("Field must not be empty!", dialogText());
        type(add, R.id.edit_text_field, "FA12345");
        tap(add.findViewById(R.id.button_yes));
        // clickText finds the shown text and climbs to the nearest clickable parent, as a finger
        // on the row would.
        clickText(add, "DJI");
        tap(add.findViewById(R.id.button_make_model_option_next));
        clickText(add, "Mavic Air");
        tap(add.findViewById(R.id.button_make_model_option_next));
        // Success is shown only after the server has answered, so it is awaited.
        Screens.waitUntil(() -> add.findViewById(R.id.add_asset_success_container).isShown());
        assertEquals("Scout has been added to your aircraft.",
                text(add, R.id.text_view_add_asset_success_message));

        // The chosen make and model fill weight and propellers from their template without the
        // user typing them, and commercial status and registration come from the yes answer.
        JsonObject drone = stored("drones").get(0).getAsJsonObject();
        assertEquals("Scout multi DJI Mavic Air 430 4 (Quad) 2-Blade Props true FA12345",
                fields(drone, "identifier", "aircraft_type", "manufacturer", "model",
                        "weight_in_grams", "propellers", "commercial_status", "faa_drone_id"));

        // The view-assets button returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set and
        // finishes the add screen.
        tap(add.findViewById(R.id.button_add_asset_success_view_assets));
        Intent home = shadowOf(add).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(add.isFinishing());
    }

    @Test
    public void addCustomDroneThenEditItsDetails() {
        // Choosing the custom option instead of a manufacturer leads to typed manufacturer and
        // model questions.
        AddDroneActivity add = addNonCommercialDrone(R.id.layout_drone_type_fixed_wing, "Glider", "Custom Drone");
        assertEquals("Who is the manufacturer?", text(add, R.id.text_view_question));
        type(add, R.id.edit_text_field, "Acme");
        tap(add.findViewById(R.id.button_next));
        type(add, R.id.edit_text_field, "Wing 2");
        tap(add.findViewById(R.id.button_next));
        Screens.waitUntil(() -> add.findViewById(R.id.add_asset_success_container).isShown());
        // The add-details button opens the edit screen for the drone just created.
        tap(add.findViewById(R.id.button_add_asset_success_add_details));

        EditDroneActivity edit = next(add, EditDroneActivity.class);
        // The edit screen shows readable labels such as "Fixed Wing" while the server stores
        // "fixed".
        assertEquals("Fixed Wing", text(edit, R.id.edit_text_type));
        assertEquals("Acme", text(edit, R.id.edit_text_manufacturer));
        assertEquals("Non Commercial", text(edit, R.id.edit_text_commercial));

        tap(edit.findViewById(R.id.text_view_edit_weight));
        // Each edit link opens the add screen for a result, asking only that one question with an
        // empty field.
        AddDroneActivity step = forResult(edit, AddDroneActivity.class);
        assertEquals("How much does it weigh?", text(step, R.id.text_view_question));
        assertEquals("", text(step, R.id.edit_text_field));
        type(step, R.id.edit_text_field, "1250");
        tap(step.findViewById(R.id.button_next));
        // The weight reaches the edit form only through the returned result.
        returnResult(edit, step);
        assertEquals("1250", text(edit, R.id.edit_text_weight));

        // A single space counts as an empty name and is rejected on save.
        type(edit, R.id.edit_text_name, " ");
        save(edit);
        assertEquals("Name should not be empty!", dialogText());
        type(edit, R.id.edit_text_name, "Glider Mk2");
        save(edit);
        Screens.waitUntil(() -> "Success editing drone!".equals(dialogText()));
        // The server now holds the new name and weight, with the type and make kept from the add
        // flow.
        assertEquals("Glider Mk2 fixed Acme Wing 2 1250 false",
                fields(stored("drones").get(0).getAsJsonObject(), "identifier", "aircraft_type",
                        "manufacturer", "model", "weight_in_grams", "commercial_status"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the success dialog finishes the edit screen.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void droneListShowsTheAccountsDronesAndOpensOneForEditing() throws Exception {
        // Two drones with different makes so both identifiers and manufacturers can be checked.
        post("drone", "{\"identifier\":\"Scout\",\"aircraft_type\":\"multi\",\"manufacturer\":\"DJI\"}");
        post("drone", "{\"identifier\":\"Hawk\",\"aircraft_type\":\"fixed\",\"manufacturer\":\"Acme\"}");
        ViewAllDronesActivity drones = openDroneList();
        assertEquals("Drones", ((Toolbar) drones.findViewById(R.id.toolbar)).getTitle());
        // listed sorts its strings, so the order does not depend on how the list orders rows
        // created in the same second.
        assertEquals(Arrays.asList("Hawk", "Scout"),
                listed(drones, R.id.recycler_view_assets_drones, R.id.text_view_drone_asset_identifier));
        assertEquals(Arrays.asList("Acme", "DJI"),
                listed(drones, R.id.recycler_view_assets_drones, R.id.text_view_drone_asset_manufacturer));

        // Tapping a row starts the edit screen for a result, carrying the drone as JSON in an
        // extra.
        tapRow(drones, R.id.recycler_view_assets_drones, R.id.text_view_drone_asset_identifier, "Hawk");
        assertStartedForEditing(drones, EditDroneActivity.class, EditDroneActivity.JSON_DRONE_ENTITY_KEY, "\"identifier\":\"Hawk\"");
    }

    @Test
    public void airworthySwitchGroundsAndClearsADrone() throws Exception {
        post("drone", "{\"identifier\":\"Scout\",\"aircraft_type\":\"multi\"}");
        ViewAllDronesActivity drones = openDroneList();
        assertEquals("Airworthy", text(drones, R.id.text_view_toggle));

        // The switch flips the label and stores airworthy 0 on the server; the label change is
        // awaited because the update is asynchronous.
        tap(drones.findViewById(R.id.switch_airworthy_toggle));
        Screens.waitUntil(() -> "Grounded".equals(text(drones, R.id.text_view_toggle)));
        assertEquals(0, stored("drones").get(0).getAsJsonObject().get("airworthy").getAsInt());

        // A second tap restores airworthy 1.
        tap(drones.findViewById(R.id.switch_airworthy_toggle));
        Screens.waitUntil(() -> "Airworthy".equals(text(drones, R.id.text_view_toggle)));
        assertEquals(1, stored("drones").get(0).getAsJsonObject().get("airworthy").getAsInt());
    }

    @Test
    public void changingTheMakeAfterPickingAModelAsksForAModelOfTheNewMake() {
        // Taking a manufacturer instead of the custom option leads straight to that make's model
        // list.
        AddDroneActivity add = addNonCommercialDrone(R.id.layout_drone_type_multi_rotor, "Scout", "DJI");
        // A model of the first make is picked, then back returns to the make list.
        clickText(add, "Mavic Air");
        tap(add.findViewById(R.id.text_view_back));
        // Parrot sits below the fold of the manufacturer list.
        ((RecyclerView) add.findViewById(R.id.recycler_view_manufacturers)).scrollToPosition(5);
        // Lets the scrolled rows bind so the target make is on screen for clickText.
        Screens.idle(50);
        clickText(add, "Parrot");
        // The first next moves from the make list to the new make's models; the second, with no
        // model picked yet, raises the dialog.
        tap(add.findViewById(R.id.button_make_model_option_next));
        tap(add.findViewById(R.id.button_make_model_option_next));
        assertEquals("You must select a model", dialogText());

        clickText(add, "Bebop 2");
        tap(add.findViewById(R.id.button_make_model_option_next));
        Screens.waitUntil(() -> add.findViewById(R.id.add_asset_success_container).isShown());
        // Only one drone is stored, with the second make and model, so the earlier model choice
        // did not carry over.
        assertEquals(1, stored("drones").size());
        assertEquals("Parrot Bebop 2 500 3-Blade, 6-Inch", fields(stored("drones").get(0).getAsJsonObject(),
                "manufacturer", "model", "weight_in_grams", "propellers"));
    }

    @Test
    public void swipingADroneRowRightOpensItForEditing() throws Exception {
        post("drone", "{\"identifier\":\"Scout\",\"aircraft_type\":\"multi\"}");
        ViewAllDronesActivity drones = openDroneList();
        // The returned offset is the row content's x position just before the finger lifted.
        float slid = swipeRight(drones, R.id.recycler_view_assets_drones, R.id.layout_content_item_list_drone);
        assertTrue("The row did not follow the finger", slid > 0);
        assertStartedForEditing(drones, EditDroneActivity.class, EditDroneActivity.JSON_DRONE_ENTITY_KEY, "\"identifier\":\"Scout\"");
    }

    // ---- Batteries ----

    @Test
    public void addBatteryThroughEveryStep() {
        MainActivity main = logInToAssets();
        tap(row(main.findViewById(R.id.recycler_view_asset_list), 1)
                .findViewById(R.id.text_view_asset_add));
        AddBatteryActivity add = next(main, AddBatteryActivity.class);
        assertEquals("What do you call this battery?", text(add, R.id.text_view_question));
        // Next with an empty name shows a dialog and stays on the question.
        tap(add.findViewById(R.id.button_next));
        assertEquals("This field should not be empty!", dialogText());
        type(add, R.id.edit_text_field, "Pack A");
        tap(add.findViewById(R.id.button_next));
        assertEquals("How many charge cycles does it have?", text(add, R.id.text_view_question));
        // After the size controller is tapped, progress 20 reads as 170; the stored cycles below
        // match the shown value.
        tap(add.findViewById(R.id.text_view_cycle_size_controller));
        ((SeekBar) add.findViewById(R.id.seekbar_cycles)).setProgress(20);
        assertEquals("170", text(add, R.id.text_view_cycles));
        tap(add.findViewById(R.id.button_next));
        Screens.waitUntil(() -> add.findViewById(R.id.add_asset_success_container).isShown());
        assertEquals("Pack A has been added to your batteries.",
                text(add, R.id.text_view_add_asset_success_message));
        // Name and cycles reach the server as typed and shown.
        assertEquals("Pack A 170",
                fields(stored("batteries").get(0).getAsJsonObject(), "identifier", "cycles"));

        // View assets returns to MainActivity and finishes the add screen.
        tap(add.findViewById(R.id.button_add_asset_success_view_assets));
        assertEquals(MainActivity.class.getName(), nextScreen(add));
        assertTrue(add.isFinishing());
    }

    @Test
    public void batteryListShowsTheAccountsBatteriesAndLeadsToAddAndEdit() throws Exception {
        post("battery", "{\"identifier\":\"Pack A\",\"manufacturer\":\"Tattu\",\"cycles\":12}");
        post("battery", "{\"identifier\":\"Pack B\",\"manufacturer\":\"Gens\",\"cycles\":40}");
        ViewAllBatteriesActivity batteries = openBatteryList();
        // Sorted values from the adapter, checked regardless of row order.
        assertEquals(Arrays.asList("Pack A", "Pack B"),
                listed(batteries, R.id.recycler_view_assets_battery, R.id.text_view_battery_asset_identifier));
        assertEquals(Arrays.asList("12", "40"),
                listed(batteries, R.id.recycler_view_assets_battery, R.id.text_view_battery_asset_total_cycles_value));

        // The add menu item starts the add battery screen for a result, not as a plain start.
        shadowOf(batteries).clickMenuItem(R.id.action_add);
        assertEquals(AddBatteryActivity.class.getName(),
                shadowOf(batteries).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tapRow(batteries, R.id.recycler_view_assets_battery, R.id.text_view_battery_asset_identifier, "Pack B");
        // The edit extra carries the battery under "batteryIdentifier", a different key from the
        // server's "identifier".
        assertStartedForEditing(batteries, EditBatteryActivity.class, EditBatteryActivity.JSON_BATTERY_ENTITY_KEY, "\"batteryIdentifier\":\"Pack B\"");
    }

    @Test
    public void editBatteryFromTheListWithSingleStepEdits() throws Exception {
        post("battery", "{\"identifier\":\"Pack A\",\"cycles\":12}");
        ViewAllBatteriesActivity batteries = openBatteryList();
        tapRow(batteries, R.id.recycler_view_assets_battery, R.id.text_view_battery_asset_identifier, "Pack A");
        EditBatteryActivity edit = forResult(batteries, EditBatteryActivity.class);
        // Saved because the single-step edits below each run forResult and overwrite
        // pendingForResult.
        Intent editRequest = pendingForResult;
        assertEquals("12", text(edit, R.id.edit_text_cycle));

        // Each step opens the add screen on one question, types the answer and returns it to the
        // edit form.
        singleBatteryStep(edit, R.id.text_view_edit_name, "What do you call this battery?", "Pack A2");
        singleBatteryStep(edit, R.id.text_view_edit_capacity, "What is its capacity (mAh)?", "5200");
        singleBatteryStep(edit, R.id.text_view_edit_connector, "What connector does it use?", "XT60");
        assertEquals("5200", text(edit, R.id.edit_text_capacity));

        // Clearing the cycles field makes save show this dialog.
        type(edit, R.id.edit_text_cycle, "");
        save(edit);
        assertEquals("Cycles should not be empty!", dialogText());
        type(edit, R.id.edit_text_cycle, "14");
        save(edit);
        Screens.waitUntil(() -> "Success editing battery!".equals(dialogText()));
        assertEquals("Pack A2 14 5200 XT60", fields(stored("batteries").get(0).getAsJsonObject(),
                "identifier", "cycles", "capacity", "connector"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(edit.isFinishing());

        // Delivers a cancelled result to the list for its original request; the list must still
        // show the renamed battery.
        shadowOf(batteries).receiveResult(editRequest, Activity.RESULT_CANCELED, null);
        Screens.waitUntil(() -> listed(batteries, R.id.recycler_view_assets_battery,
                R.id.text_view_battery_asset_identifier).contains("Pack A2"));
    }

    @Test
    public void swipingABatteryRowRightOpensItForEditing() throws Exception {
        post("battery", "{\"identifier\":\"Pack A\",\"cycles\":12}");
        ViewAllBatteriesActivity batteries = openBatteryList();
        float slid = swipeRight(batteries, R.id.recycler_view_assets_battery, R.id.layout_content_item_list_battery);
        assertTrue("The row did not follow the finger", slid > 0);
        assertStartedForEditing(batteries, EditBatteryActivity.class, EditBatteryActivity.JSON_BATTERY_ENTITY_KEY, "\"batteryIdentifier\":\"Pack A\"");
    }

    @Test
    public void editCyclesStepStartsAtTheStoredCount() throws Exception {
        post("battery", "{\"identifier\":\"Pack A\",\"cycles\":12}");
        ViewAllBatteriesActivity batteries = openBatteryList();
        tapRow(batteries, R.id.recycler_view_assets_battery, R.id.text_view_battery_asset_identifier, "Pack A");
        EditBatteryActivity edit = forResult(batteries, EditBatteryActivity.class);
        // The cycles step opens on the slider for the stored count.
        tap(edit.findViewById(R.id.text_view_edit_cycles));
        AddBatteryActivity step = forResult(edit, AddBatteryActivity.class);
        // The step starts at the stored 12 rather than a default.
        assertEquals("12", text(step, R.id.text_view_cycles));
        // Accepting without changes returns 12, so saving keeps the count.
        tap(step.findViewById(R.id.button_next));
        returnResult(edit, step);
        assertEquals("12", text(edit, R.id.edit_text_cycle));
        save(edit);
        Screens.waitUntil(() -> "Success editing battery!".equals(dialogText()));
        assertEquals("Pack A 12", fields(stored("batteries").get(0).getAsJsonObject(), "identifier", "cycles"));
    }

    @Test
    public void typedCyclesSurviveASingleStepEditOfAnotherField() throws Exception {
        post("battery", "{\"identifier\":\"Pack A\",\"cycles\":12}");
        ViewAllBatteriesActivity batteries = openBatteryList();
        tapRow(batteries, R.id.recycler_view_assets_battery, R.id.text_view_battery_asset_identifier, "Pack A");
        EditBatteryActivity edit = forResult(batteries, EditBatteryActivity.class);
        // Cycles typed in the form must not be lost when another field is edited through a step
        // and returned.
        type(edit, R.id.edit_text_cycle, "30");
        singleBatteryStep(edit, R.id.text_view_edit_name, "What do you call this battery?", "Pack A2");
        save(edit);
        Screens.waitUntil(() -> "Success editing battery!".equals(dialogText()));
        // Both the stepped name and the typed cycles are stored.
        assertEquals("Pack A2 30", fields(stored("batteries").get(0).getAsJsonObject(), "identifier", "cycles"));
    }

    // ---- Locations ----

    @Test
    public void addLocationByMovingTheMapPin() {
        MainActivity main = logInToAssets();
        tap(row(main.findViewById(R.id.recycler_view_asset_list), 2)
                .findViewById(R.id.text_view_asset_add));
        AddLocationActivity add = next(main, AddLocationActivity.class);
        assertEquals("What do you call this location?", text(add, R.id.text_view_question));
        // Next with an empty name shows a dialog and stays on the question.
        tap(add.findViewById(R.id.button_next));
        assertEquals("This field should not be empty!", dialogText());
        type(add, R.id.edit_text_field, "North field");
        tap(add.findViewById(R.id.button_next));
        // The map step needs time to load before its question and map are read.
        Screens.idle(1200);
        assertEquals("Where is this location?", text(add, R.id.text_view_question));

        MapView map = add.findViewById(R.id.map);
        // Drags the map 60 pixels left and 40 down; the pin stays at the camera target, which is
        // read afterwards.
        drag(map, -60, 40);
        LatLng pin = cameraTarget(map);
        // Scoped to the fragment container so the map step's own next button is tapped.
        tap(add.findViewById(R.id.container_fragment).findViewById(R.id.button_next));
        Screens.waitUntil(() -> add.findViewById(R.id.add_asset_success_container).isShown());
        assertEquals("North field has been added to your locations.",
                text(add, R.id.text_view_add_asset_success_message));
        // Coordinates are compared in the five-decimal format that coordinate produces, so
        // floating-point noise past that does not matter.
        assertEquals("North field " + coordinate(pin.getLatitude()) + " " + coordinate(pin.getLongitude()),
                fields(stored("locations").get(0).getAsJsonObject(), "friendly_name", "lat", "long"));

        tap(add.findViewById(R.id.button_add_asset_success_view_assets));
        assertEquals(MainActivity.class.getName(), nextScreen(add));
    }

    @Test
    public void locationListShowsTheAccountsLocationsAndOpensOneForEditing() throws Exception {
        post("location", "{\"friendly_name\":\"North field\",\"lat\":\"51.5\",\"long\":\"-0.12\"}");
        post("location", "{\"friendly_name\":\"Quarry\",\"lat\":\"52.1\",\"long\":\"1.3\"}");
        ViewAllLocationsActivity locations = openLocationList();
        // Rows are checked by name and latitude through the adapter.
        assertEquals(Arrays.asList("North field", "Quarry"),
                listed(locations, R.id.recycler_view_assets_locations, R.id.text_view_item_location_identifier));
        assertEquals(Arrays.asList("51.5", "52.1"),
                listed(locations, R.id.recycler_view_assets_locations, R.id.text_view_item_location_latitude_value));

        tapRow(locations, R.id.recycler_view_assets_locations, R.id.text_view_item_location_identifier, "Quarry");
        // The edit extra carries the location under "friendlyName".
        assertStartedForEditing(locations, EditLocationActivity.class, EditLocationActivity.JSON_LOCATION_ENTITY_KEY, "\"friendlyName\":\"Quarry\"");
    }

    @Test
    public void editLocationFromTheListWithAddressNotesAndMapPin() throws Exception {
        post("location", "{\"friendly_name\":\"North field\",\"lat\":\"51.5\",\"long\":\"-0.12\"}");
        ViewAllLocationsActivity locations = openLocationList();
        tapRow(locations, R.id.recycler_view_assets_locations, R.id.text_view_item_location_identifier, "North field");
        EditLocationActivity edit = forResult(locations, EditLocationActivity.class);
        assertEquals("51.5", text(edit, R.id.edit_text_latitude));

        // Address and notes use the add screen's details form, answered through its update button.
        tap(edit.findViewById(R.id.text_view_edit_address));
        AddLocationActivity address = forResult(edit, AddLocationActivity.class);
        assertEquals("Address:", text(address, R.id.text_view_details_label));
        // An empty address shows a dialog and keeps the form open.
        tap(address.findViewById(R.id.button_details_update));
        assertEquals("This field should not be empty!", dialogText());
        type(address, R.id.edit_text_details_field, "1 Field Lane");
        tap(address.findViewById(R.id.button_details_update));
        returnResult(edit, address);

        tap(edit.findViewById(R.id.text_view_edit_notes));
        AddLocationActivity notes = forResult(edit, AddLocationActivity.class);
        type(notes, R.id.edit_text_details_field, "Gate code 12");
        tap(notes.findViewById(R.id.button_details_update));
        returnResult(edit, notes);

        // The latitude link opens the map step; dragging it sets both latitude and longitude.
        tap(edit.findViewById(R.id.text_view_edit_latitude));
        AddLocationActivity pin = forResult(edit, AddLocationActivity.class);
        MapView map = pin.findViewById(R.id.map);
        drag(map, 30, 30);
        LatLng moved = cameraTarget(map);
        // The map step shows the camera target as the pin's latitude.
        assertEquals(coordinate(moved.getLatitude()), text(pin, R.id.text_view_latitude));
        tap(pin.findViewById(R.id.container_fragment).findViewById(R.id.button_next));
        returnResult(edit, pin);
        // Both coordinates come back into the edit form from the one map step.
        assertEquals(coordinate(moved.getLongitude()), text(edit, R.id.edit_text_longitude));

        save(edit);
        Screens.waitUntil(() -> "Success editing location!".equals(dialogText()));
        // Every edited field reaches the server in one save.
        assertEquals("North field 1 Field Lane Gate code 12 " + coordinate(moved.getLatitude())
                        + " " + coordinate(moved.getLongitude()),
                fields(stored("locations").get(0).getAsJsonObject(),
                        "friendly_name", "street_address", "notes", "lat", "long"));
    }

    @Test
    public void locationListShowsTheMapAboveTheList() throws Exception {
        post("location", "{\"friendly_name\":\"North field\",\"lat\":\"51.5\",\"long\":\"-0.12\"}");
        post("location", "{\"friendly_name\":\"Quarry\",\"lat\":\"52.1\",\"long\":\"1.3\"}");
        ViewAllLocationsActivity locations = openLocationList();
        // With locations present, both the map and its divider show above the list.
        assertEquals(View.VISIBLE, locations.findViewById(R.id.map_view).getVisibility());
        assertEquals(View.VISIBLE, locations.findViewById(R.id.map_divider).getVisibility());
    }

    // ---- Support: the user's way into the app and around its screens ----

    /** Logs Ada in through the app and opens the Assets page of the MainActivity it starts. */
    private MainActivity logInToAssets() {
        // Runs the welcome log-in, clicking the log-in button once to open the form and again to
        // submit it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(300);
        tap(welcome.findViewById(R.id.btn_login));
        Screens.idle(300);
        type(welcome, R.id.edit_text_email, EMAIL);
        type(welcome, R.id.edit_text_password, PASSWORD);
        tap(welcome.findViewById(R.id.btn_login));
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // The controller is kept for the teardown; the activity is built from the Intent the
        // welcome screen started.
        mainController = Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup();
        MainActivity main = mainController.get();
        // Switches the bottom navigation to Assets and idles while the page fetches its counts.
        tap(main.findViewById(R.id.nav_assets));
        Screens.idle(800);
        return main;
    }

    private ViewAllDronesActivity openDroneList() {
        // Row 0 of the asset list is drones; its view-all link opens the drone list.
        MainActivity main = logInToAssets();
        tap(row(main.findViewById(R.id.recycler_view_asset_list), 0)
                .findViewById(R.id.text_view_asset_view_all));
        ViewAllDronesActivity list = next(main, ViewAllDronesActivity.class);
        // Waits until at least one drone row has bound, so callers seed a drone first.
        Screens.waitUntil(() -> list.findViewById(R.id.text_view_drone_asset_identifier) != null);
        return list;
    }

    private ViewAllBatteriesActivity openBatteryList() {
        MainActivity main = logInToAssets();
        // Row 1 is batteries.
        tap(row(main.findViewById(R.id.recycler_view_asset_list), 1)
                .findViewById(R.id.text_view_asset_view_all));
        ViewAllBatteriesActivity list = next(main, ViewAllBatteriesActivity.class);
        Screens.waitUntil(() -> list.findViewById(R.id.text_view_battery_asset_identifier) != null);
        return list;
    }

    private ViewAllLocationsActivity openLocationList() {
        MainActivity main = logInToAssets();
        // Row 2 is locations.
        tap(row(main.findViewById(R.id.recycler_view_asset_list), 2)
                .findViewById(R.id.text_view_asset_view_all));
        ViewAllLocationsActivity list = next(main, ViewAllLocationsActivity.class);
        Screens.waitUntil(() -> list.findViewById(R.id.text_view_item_location_identifier) != null);
        return list;
    }

    private void singleBatteryStep(EditBatteryActivity edit, int editLink, String question, String answer) {
        // Opens one single-question step for a result, answers it and returns the result to the
        // edit form.
        tap(edit.findViewById(editLink));
        AddBatteryActivity step = forResult(edit, AddBatteryActivity.class);
        assertEquals(question, text(step, R.id.text_view_question));
        type(step, R.id.edit_text_field, answer);
        tap(step.findViewById(R.id.button_next));
        returnResult(edit, step);
    }

    /** Builds the screen the given one started, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the Intent, so each started screen can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        Screens.idle(300);
        return screen;
    }

    private static String nextScreen(Activity from) {
        // Consumes the started Intent and returns only its class name.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Builds the screen the given one started for a result; returnResult hands the result back. */
    private <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Takes the next started-for-result Intent and keeps it for returnResult.
        pendingForResult = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), pendingForResult.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, pendingForResult).setup().get();
        Screens.idle(300);
        return screen;
    }

    private void returnResult(Activity caller, Activity finished) {
        // The step must have finished itself before its result is passed on.
        assertTrue(finished.isFinishing());
        // Passes the step's result code and data to the caller under the saved request Intent.
        shadowOf(caller).receiveResult(pendingForResult, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        Screens.idle(100);
    }

    private static void save(Activity screen) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        Screens.idle(100);
    }

    private static View row(RecyclerView list, int position) {
        // Does not scroll, so the position must already be laid out or the holder is null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each asset row as the adapter binds it: title, count, and whether it offers "add". */
    private static List<String> rows(RecyclerView list) {
        // A fresh holder is created and bound for each position, so rows out of sight are
        // included; e.g. "Drones 2 add".
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View add = holder.itemView.findViewById(R.id.text_view_asset_add);
            rows.add(((TextView) holder.itemView.findViewById(R.id.text_view_asset_title)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.text_view_asset_count)).getText() + " "
                    + (add.getVisibility() == View.VISIBLE ? "add" : "-"));
        }
        return rows;
    }

    /** A tap, then the frame after it (ButterKnife takes the next tap only after that). */
    private static void tap(View view) {
        view.performClick();
        Screens.idle(50);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        // Fails with an exception if the screen has no view with this id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The text each row of the list binds into the view with this id, scrolled into sight or not;
     * sorted (the lists follow creation time, which ties within a second).
     */
    private static List<String> listed(Activity screen, int listId, int id) {
        RecyclerView list = screen.findViewById(listId);
        List<String> found = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder, so rows outside the visible area are
            // read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            found.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        // sort(null) uses the strings' natural order.
        found.sort(null);
        return found;
    }

    /** Scrolls the list to the row showing this text and taps it. */
    private static void tapRow(Activity screen, int listId, int id, String text) {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view and laid out before its text is compared; the
            // first matching row is tapped.
            list.scrollToPosition(i);
            Screens.idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.contentEquals(((TextView) row.findViewById(id)).getText())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** Taps the shown text as a finger would: the nearest view under it that takes clicks. */
    private static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("No view shows " + text, view);
        // Climbs from the matching text view to the nearest ancestor with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Hidden views and their subtrees are skipped, so only text on screen can match.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first match found is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is closed; otherwise its content
        // text.
        return dialog != null && dialog.isShowing()
                ? ((MaterialDialog) dialog).getContentView().getText().toString() : null;
    }

    /**
     * A finger swipe to the right across the list's first row, then the lift and the row's
     * slide-out after it. Returns how far the row's content layer had slid in the frame drawn just
     * before the lift (Robolectric draws no frames by itself, so the list is drawn once here).
     */
    private static float swipeRight(Activity screen, int listId, int contentId) {
        RecyclerView list = screen.findViewById(listId);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        long t = SystemClock.uptimeMillis();
        // Starts at 10% of the list width and moves 10% per step over eight moves; on a 1000-pixel
        // list the finger goes from 100 to 900.
        float x = list.getWidth() / 10f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x + list.getWidth() * 0.1f * i, y, 0));
        }
        // Lets the swipe handling take the moves before the list is drawn.
        Screens.idle(50);
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        float moved = row.findViewById(contentId).getX();
        // The lift happens at the same x as the last move, ending the swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP,
                x + list.getWidth() * 0.8f, y, 0));
        // A full second lets the slide-out finish and the row start its edit screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.idle(100);
        return moved;
    }

    /** A finger drag across the middle of the map. */
    private static void drag(View map, float dx, float dy) {
        // Starts at the map's centre and moves dx/5 and dy/5 per step; with dx -60 and dy 40 each
        // step is 12 pixels left and 8 down.
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x + dx * i / 5, y + dy * i / 5, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Screens.idle(100);
    }

    private static LatLng cameraTarget(MapView map) {
        LatLng[] target = new LatLng[1];
        // The camera target is read in the map callback; the one-element array lets the lambda
        // hand it back.
        map.getMapAsync(mapboxMap -> target[0] = mapboxMap.getCameraPosition().target);
        Screens.waitUntil(() -> target[0] != null);
        return target[0];
    }

    private static String coordinate(double value) {
        // Formats with WeatherUtils.PATTERN_DOUBLE_5, the same format the expected strings on
        // screen and on the server are compared in.
        return WeatherUtils.formatCoordinate(WeatherUtils.PATTERN_DOUBLE_5, value);
    }

    // ---- Support: the stand-in server ----

    /** Stores an item on the stand-in server as another client of the account would. */
    private void post(String kind, String json) throws Exception {
        // Posts to the server's base URL plus "api/account/<accountId>/<kind>", where kind is the
        // singular "drone", "battery" or "location".
        HttpURLConnection connection = (HttpURLConnection) new URL(
                standIn.server().url() + "api/account/" + accountId + "/" + kind).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Basic authorization is the Base64 of "email:password" in UTF-8.
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString((EMAIL + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200 fails the test before it goes on with missing data.
        assertEquals(200, connection.getResponseCode());
    }

    private JsonArray stored(String kind) {
        // Reads the server's current state and returns the named plural array, such as "drones",
        // of its first account.
        return standIn.server().stateJson().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray(kind);
    }

    private static String fields(JsonObject item, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            // Joins each named field's string value with single spaces; every named field must be
            // present on the item.
            text.append(text.length() == 0 ? "" : " ").append(item.get(name).getAsString());
        }
        return text.toString();
    }

    /**
     * Logs in, starts adding a drone of this type and name, says it is not flown commercially and
     * takes the make option ("Custom Drone" or a manufacturer).
     */
    private AddDroneActivity addNonCommercialDrone(int typeId, String name, String makeOption) {
        MainActivity main = logInToAssets();
        tap(row(main.findViewById(R.id.recycler_view_asset_list), 0)
                .findViewById(R.id.text_view_asset_add));
        AddDroneActivity add = next(main, AddDroneActivity.class);
        tap(add.findViewById(typeId));
        type(add, R.id.edit_text_field, name);
        tap(add.findViewById(R.id.button_next));
        // The no answer skips the registration question and goes straight to the make options.
        tap(add.findViewById(R.id.button_no));
        clickText(add, makeOption);
        tap(add.findViewById(R.id.button_make_model_option_next));
        return add;
    }

    /** The screen started for a result is this edit screen, handed the entity with this JSON. */
    private static void assertStartedForEditing(Activity from, Class<?> type, String key, String json) {
        // Takes the next started-for-result Intent and checks its class, then checks that the JSON
        // extra under the key contains the given fragment.
        Intent edit = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra(key).contains(json));
    }
}
