/*
 * Robolectric tests that log a registered user in through WelcomeActivity and then drive the
 * airspace screen, the advisories screen and the map settings dialog against the server held by
 * the standIn rule. Each test places the device with deviceAt, builds an activity, waits for its
 * MapboxMap through map(), then taps, drags or types while Screens.idle and Screens.waitUntil
 * advance the main looper until the expected state shows. The field and call helpers reach into
 * map and view-model internals by reflection to read markers, style JSON and the request key. The
 * rows helper reads the app's Room database file directly to check which styles and sources are
 * stored as current or enabled.
 */
package io.sellavo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.sellavo.ui.advisories.AdvisoriesActivity;
import io.sellavo.ui.advisories.AdvisoriesViewModel;
import io.sellavo.ui.airspace.views.AirspaceActivity;
import io.sellavo.ui.airspace.views.MarkerModeFragment;
import io.sellavo.ui.airspace.views.SearchModeFragment;
import io.sellavo.ui.airspace.views.TabAdvisoriesFragment;
import io.sellavo.ui.airspace.views.TabWeatherFragment;
import io.sellavo.ui.mapbox.mapfragment.views.MapFragment;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.utils.SettingsUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Airspace, advisories and maps (issue 16): AirspaceActivity as the dashboard's airspace widget
 * opens it, AdvisoriesActivity, the map fragment and its settings dialog, after a log-in through
 * the app that stored the session, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AirspaceMapJobsTest {

    /**
     * Device fix for most tests; the screen shows these values as "LAT: 39.8" and "LONG: -104.7",
     * which is what the assertions compare against.
     */
    private static final double DIA_LAT = 39.80;
    private static final double DIA_LNG = -104.70;

    /**
     * Supplies the server the app talks to, so each test can register users or add airspaces
     * through standIn.server() before it opens a screen.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Robolectric's application, used for shared preferences, the database path, system services
     * and the shadow that records popups.
     */
    private Application app;

    /**
     * Intent WelcomeActivity started after the log-in; only the dashboard test builds MainActivity
     * from it, while the other tests build their screens directly.
     */
    private Intent mainScreen;

    /**
     * Runs before every test: registers the account on the server, then signs in through the
     * welcome screen so the app holds a session before any airspace screen opens.
     */
    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Lets the welcome screen settle before the first click on the log-in button.
        Screens.idle(300);
        // The same button is clicked twice: once here before the fields exist on screen, and again
        // after email and password are filled in.
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        ((EditText) welcome.findViewById(R.id.edit_text_email)).setText("ada@example.com");
        ((EditText) welcome.findViewById(R.id.edit_text_password)).setText("secret123");
        welcome.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the started Intent in place, so the poll does not consume
        // it and getNextStartedActivity on the next line can still take it.
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        mainScreen = shadowOf(welcome).getNextStartedActivity();
    }

    // ------------------------------------------------------------------------------------ jobs

    @Test
    public void exploreAirspaceShowsTheDeviceLocationWithItsAdvisoriesAndWeather() {
        // Must run before the screen is built so the permission grant and the last known fix are
        // already in place when the activity starts.
        deviceAt(DIA_LAT, DIA_LNG);
        // The dashboard's airspace widget opens the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainScreen).setup().get();
        // The dashboard widget tagged "airspace" appears only once the dashboard has loaded, so
        // the test polls for it before clicking its action button.
        Screens.waitUntil(() -> main.getWindow().getDecorView().findViewWithTag("airspace") != null);
        main.getWindow().getDecorView().findViewWithTag("airspace").findViewById(R.id.btn_widget_action).performClick();
        // getNextStartedActivity pops the Intent the widget fired; the airspace activity is then
        // built from that exact Intent, as the system would.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AirspaceActivity.class.getName(), opened.getComponent().getClassName());
        AirspaceActivity a = Robolectric.buildActivity(AirspaceActivity.class, opened).setup().get();
        // Blocks until the map is ready, since the location, marker and advisory lookups depend on
        // it.
        map(a);
        // Waiting for a non-empty advisory name means the advisory request for the device point
        // has answered and been bound.
        Screens.waitUntil(() -> text(a, R.id.advisory_button_name).length() > 0);

        assertEquals("LAT: 39.8", text(a, R.id.location_information_line_one));
        assertEquals("LONG: -104.7", text(a, R.id.location_information_line_two));
        // One airspace lies at this point on the server, so the count reads "1" and the button
        // carries that airspace's name and class label.
        assertEquals("1", text(a, R.id.advisory_button_count));
        assertEquals("Denver International Airport", text(a, R.id.advisory_button_name));
        assertEquals("Class B", text(a, R.id.advisory_button_label));
        // Weather arrives on its own request, so it is waited for separately, by its unit suffix,
        // rather than assumed to be ready with the advisories.
        Screens.waitUntil(() -> text(a, R.id.weather_text).endsWith("°F"));
        // onlyMarker fails the test unless the map holds exactly one marker, so this also checks
        // that no stale pin remains.
        Marker pin = onlyMarker(a);
        assertEquals(DIA_LAT, pin.getPosition().getLatitude(), 1e-9);

        // The weather button turns the sheet to the weather tab, the advisory button back.
        ViewPager pager = a.findViewById(R.id.tabs_viewpager);
        // The pager's page 1 is the weather tab and page 0 the advisories tab; each button only
        // switches pages, and the 200 ms idle lets the page change land.
        a.findViewById(R.id.weather_button).performClick();
        Screens.idle(200);
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.advisory_button).performClick();
        Screens.idle(200);
        assertEquals(0, pager.getCurrentItem());

        // Dragging the map until the pin is out of view shows the popup (once the hold-off after
        // the mode change is over); closing it leaves the label in its place.
        Screens.idle(2000);
        // Moves the finger from (50,50) to (650,650) in ten steps of 60 pixels on each axis.
        drag(a, 600);
        // Robolectric records the most recent popup the app showed; it is null if none has been
        // shown, hence the null check before isShowing.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertEquals("The selected location is out of view. Move the map to see it again.",
                text(popup.getContentView(), R.id.top_text));
        // After closing, the popup must be dismissed while the map label stays visible in its
        // place.
        popup.getContentView().findViewById(R.id.popup_close).performClick();
        Screens.idle(200);
        assertTrue(!popup.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mapLabel).getVisibility());
    }

    @Test
    public void searchAPlaceSelectsItAndKeepsItInRecentSearches() {
        deviceAt(DIA_LAT, DIA_LNG);
        // The screen opens in marker mode at the device point; button_exit_mode switches it to
        // search mode.
        AirspaceActivity a = openAirspace();
        a.findViewById(R.id.button_exit_mode).performClick();
        // The search fragment is added asynchronously, so its text field is polled for rather than
        // looked up at once.
        Screens.waitUntil(() -> a.findViewById(R.id.search_view_text) != null);
        EditText search = a.findViewById(R.id.search_view_text);
        RecyclerView results = a.findViewById(R.id.search_results_recycler);

        // A place the geocoder does not know gives no results.
        search.requestFocus();
        // A fixed 1000 ms wait is used here because the test expects nothing to change; a
        // waitUntil on zero results would pass before the search had even run.
        search.setText("Atlantis");
        Screens.idle(1000);
        assertEquals(0, results.getAdapter().getItemCount());

        search.setText("Boulder");
        // This name yields two geocoder results; the test waits until both rows are laid out
        // before reading the first.
        Screens.waitUntil(() -> results.getChildCount() == 2);
        assertEquals("Boulder, Colorado, United States", text(results.getChildAt(0), R.id.tv_address));
        // Picking a result returns to marker mode: line one then shows the place name and line two
        // the rest of the address, instead of coordinates.
        results.getChildAt(0).performClick();
        Screens.waitUntil(() -> "Boulder".equals(text(a, R.id.location_information_line_one)));
        assertEquals("Colorado, United States", text(a, R.id.location_information_line_two));
        assertEquals(40.0150, onlyMarker(a).getPosition().getLatitude(), 1e-9);

        // Back in search mode, the place heads the recent searches (the places plugin's history).
        a.findViewById(R.id.button_exit_mode).performClick();
        // Both conditions are needed: the recent-searches list exists as soon as search mode is
        // shown, but its rows bind later.
        Screens.waitUntil(() -> a.findViewById(R.id.recent_searches_recycler) != null
                && ((RecyclerView) a.findViewById(R.id.recent_searches_recycler)).getChildCount() > 0);
        RecyclerView recent = a.findViewById(R.id.recent_searches_recycler);
        assertEquals("Boulder, Colorado, United States", text(recent.getChildAt(0), R.id.tv_address));
    }

    @Test
    public void markerModeShowsATappedPointAndExitClearsIt() {
        deviceAt(DIA_LAT, DIA_LNG);
        AirspaceActivity a = openAirspace();
        // The camera target is read before the tap so the tapped point can be shown to differ from
        // it.
        MapboxMap map = map(a);
        LatLng centre = map.getCameraPosition().target;

        // Taps 120 pixels right of and 80 pixels above the camera target; tap returns the LatLng
        // the projection gives for that pixel.
        LatLng tapped = tap(a, map, 120, -80);
        // The first line leaves "LAT: 39.8" only once the screen has taken the tapped point.
        Screens.waitUntil(() -> !"LAT: 39.8".equals(text(a, R.id.location_information_line_one)));
        // The 1e-4 tolerance makes sure the tap landed measurably away from the centre, so the
        // following checks cannot pass on the old position.
        assertNotEquals(centre.getLatitude(), tapped.getLatitude(), 1e-4);
        assertEquals(tapped.getLatitude(), onlyMarker(a).getPosition().getLatitude(), 1e-9);
        // shown strips the label and parses the rest; 1e-5 allows for the rounding the screen
        // applies to the displayed coordinate.
        assertEquals(tapped.getLatitude(), shown(a, R.id.location_information_line_one, "LAT: "), 1e-5);
        assertEquals(tapped.getLongitude(), shown(a, R.id.location_information_line_two, "LONG: "), 1e-5);

        // Leaving marker mode must both remove the pin and put SearchModeFragment into the
        // container.
        a.findViewById(R.id.button_exit_mode).performClick();
        Screens.waitUntil(() -> a.findViewById(R.id.search_view_text) != null);
        assertTrue(markers(a).isEmpty());
        assertTrue(fragmentIn(a, R.id.container) instanceof SearchModeFragment);
    }

    @Test
    public void advisoriesTabListsTheServersAdvisoriesAndExpandsOne() {
        // Device placed near another airport so the advisories tab has at least one entry.
        deviceAt(37.6300, -122.3900);
        AirspaceActivity a = openAirspace();
        // tabView finds the advisories tab among the child fragments of the fragment in the
        // container.
        RecyclerView list = tabView(a, TabAdvisoriesFragment.class).findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getChildCount() > 0);
        assertEquals("San Francisco International Airport", text(list.getChildAt(0), R.id.name));
        // The count on the advisory button must match the number of items the tab's adapter holds,
        // whatever that number is.
        assertEquals(String.valueOf(list.getAdapter().getItemCount()), text(a, R.id.advisory_button_count));

        View first = list.getChildAt(0);
        // Rows start collapsed; btn_more_collapse toggles the details group synchronously, so no
        // idle is needed before checking it.
        assertEquals(View.GONE, first.findViewById(R.id.item_details).getVisibility());
        first.findViewById(R.id.btn_more_collapse).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_details).getVisibility());
        assertEquals("Class B", text(first.findViewById(R.id.item_details), R.id.details_value));

        // A point typed as coordinates, with no airspace near it, shows the no-advisories message.
        a.findViewById(R.id.button_exit_mode).performClick();
        Screens.waitUntil(() -> a.findViewById(R.id.search_view_text) != null);
        EditText search = a.findViewById(R.id.search_view_text);
        search.requestFocus();
        // Typed coordinates produce a single search result for that point.
        search.setText("38.5, -107.5");
        RecyclerView results = a.findViewById(R.id.search_results_recycler);
        Screens.waitUntil(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        // Both the mode switch and the count reset are awaited, since the count can lag the
        // fragment change.
        Screens.waitUntil(() -> fragmentIn(a, R.id.container) instanceof MarkerModeFragment
                && "0".equals(text(a, R.id.advisory_button_count)));
        // Gives the tab time to rebind with the empty result before its no-advisories group is
        // checked.
        Screens.idle(300);
        View tab = tabView(a, TabAdvisoriesFragment.class);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_advisories_group).getVisibility());
        assertEquals("LAT: 38.5", text(a, R.id.location_information_line_one));
    }

    @Test
    public void weatherTabLaysTheConditionWidgetsOutInWrappingRows() {
        deviceAt(DIA_LAT, DIA_LNG);
        AirspaceActivity a = openAirspace();
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).select();
        // The weather tab is a child fragment like the advisories tab; selecting tab 1 shows it.
        RecyclerView widgets = tabView(a, TabWeatherFragment.class).findViewById(R.id.recycler_view);
        // Nine condition widgets are expected; the child count check makes sure some are laid out
        // before positions are read.
        Screens.waitUntil(() -> widgets.getAdapter().getItemCount() == 9 && widgets.getChildCount() > 0);

        assertEquals(1, ((ViewPager) a.findViewById(R.id.tabs_viewpager)).getCurrentItem());
        assertEquals("Weather", text(widgets.getChildAt(0), R.id.txt_widget_title));
        // The first widget is the headline weather widget, so its status equals the text on the
        // sheet's weather button.
        assertEquals(text(a, R.id.weather_text), text(widgets.getChildAt(0), R.id.txt_widget_status));
        List<String> titles = new ArrayList<>();
        // Counts rows by walking children in layout order and counting each change of top edge;
        // tops 0, 0, 0, 120, 120 give rowTops 2.
        int rowTops = 0;
        int lastTop = -1;
        for (int i = 0; i < widgets.getChildCount(); i++) {
            View w = widgets.getChildAt(i);
            titles.add(text(w, R.id.txt_widget_title));
            if (w.getTop() != lastTop) {
                rowTops++;
                lastTop = w.getTop();
            }
        }
        assertTrue(titles.toString(), titles.contains("Wind"));
        // More than one row shows that the widgets wrap rather than sit on a single line.
        assertTrue("rows: " + rowTops, rowTops > 1);
    }

    @Test
    public void advisoriesScreenListsTheAdvisoriesAtTheLastLocation() throws Exception {
        // No location saved yet: the rules lookup has no point, so its error shows and the request
        // key stays unset.
        AdvisoriesActivity none = Robolectric.buildActivity(AdvisoriesActivity.class).setup().get();
        // With no saved position there is nothing to wait on, so a fixed idle lets the failed
        // lookup finish.
        Screens.idle(1500);
        // requestKey reads the view model's LiveData; it stays null because no request was made
        // for a point.
        assertNull(requestKey(none));
        assertEquals("HTTP 400 Bad Request", text(none, R.id.loading_message));
        assertEquals("Airspace", none.getTitle().toString());

        // advisoriesAt saves this position to preferences and opens a fresh advisories screen that
        // reads it.
        RecyclerView list = advisoriesAt(37.62, -122.38);
        assertEquals("San Francisco International Airport", text(list.getChildAt(0), R.id.itemName));
        assertEquals("Class B | Airport", text(list.getChildAt(0), R.id.item_airspace_classification));
        // The loading view sits beside the swipe layout under the list's grandparent, and it is
        // hidden once rows show.
        assertEquals(View.GONE, ((View) list.getParent().getParent()).findViewById(R.id.loading_view).getVisibility());

        // Pulling the list down asks again: an airspace added near the point since then shows.
        standIn.server().addAirspace("Mills Field Heliport", "heliport", "D", 400, 2, 37.625, -122.385);
        // The list's direct parent is the SwipeRefreshLayout that wraps it.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // SwipeRefreshLayout only calls its listener on a real pull gesture, so the private
        // listener is read by reflection and called directly; setting refreshing first gives the
        // app a spinner to clear when the reload ends.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Two rows means the reload saw the heliport added above, and !isRefreshing means the app
        // ended the refresh.
        Screens.waitUntil(() -> list.getChildCount() == 2 && !swipe.isRefreshing());

        // Another position lists its own advisories.
        RecyclerView denver = advisoriesAt(DIA_LAT, DIA_LNG);
        assertEquals("Denver International Airport", text(denver.getChildAt(0), R.id.itemName));
    }

    @Test
    public void expandingAnAdvisoryCollapsesTheOneExpandedBeforeItScrolledAway() {
        // Adds 14 heliports stepping north by 0.001 degrees, from 37.631 for Field 1 to 37.644 for
        // Field 14; with the existing airport near the device point the list holds 15 entries.
        for (int i = 1; i <= 14; i++) {
            standIn.server().addAirspace("Field " + i, "heliport", "D", 400, 2, 37.63 + i * 0.001, -122.39);
        }
        deviceAt(37.6300, -122.3900);
        AirspaceActivity a = openAirspace();
        RecyclerView list = tabView(a, TabAdvisoriesFragment.class).findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // Expands row 0 while it is on screen.
        row(list, 0).findViewById(R.id.btn_more_collapse).performClick();
        Screens.idle(100);
        // Down the list and back up: the first row comes back in another row's view.
        for (int i = 2; i < 15; i++) {
            row(list, i);
        }
        // Back at the top, row 0 is now shown in a view holder that another row used in between.
        row(list, 0);
        row(list, 1).findViewById(R.id.btn_more_collapse).performClick();
        Screens.idle(100);

        // Only row 1 may be expanded: expanding it must collapse row 0 even though row 0's
        // original view was recycled.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_details).getVisibility());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, first.findViewById(R.id.item_details).getVisibility());
        assertEquals("More", text(first, R.id.btn_more_collapse));
    }

    @Test
    public void mapAsksForLocationThenFollowsMyLocationButton() {
        // Without the location permission the map opens on its default place and asks for it.
        AirspaceActivity a = openAirspace();
        // No deviceAt before this point, so the permission is not yet granted and no fix exists.
        MapboxMap map = map(a);
        // With no location the camera sits on the app's default target.
        assertEquals(37.757541, map.getCameraPosition().target.getLatitude(), 1e-6);
        // The activity asked for location permission; the request code and permissions are kept to
        // answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // Grants the permissions and sets the fix before the answer is delivered, as the system
        // would have by the time the user agrees.
        deviceAt(DIA_LAT, DIA_LNG);
        // Both entries are grants, so the activity treats the request as accepted and centres on
        // the fix.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED});
        Screens.waitUntil(() -> "LAT: 39.8".equals(text(a, R.id.location_information_line_one)));
        assertEquals(DIA_LAT, map.getCameraPosition().target.getLatitude(), 1e-6);

        // A tap elsewhere moves the camera away; the my-location button brings it back.
        LatLng tapped = tap(a, map, 150, 150);
        // Lets the camera animation started by the tap run before the target is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Screens.idle(300);
        assertEquals(tapped.getLatitude(), map.getCameraPosition().target.getLatitude(), 1e-6);
        // The my-location button must move the camera back to the device fix on both axes.
        a.findViewById(R.id.btnMyLocation).performClick();
        Screens.waitUntil(() -> Math.abs(map.getCameraPosition().target.getLatitude() - DIA_LAT) < 1e-6);
        assertEquals(DIA_LNG, map.getCameraPosition().target.getLongitude(), 1e-6);

        // The map's styles and sources came from the server into Room, the first style current.
        assertEquals("light=1,dark=0,satellite=0,outdoors=0", rows("SELECT id, is_current FROM map_style"));
        // The chosen style's URL is built from the server's base URL and saved in the app's
        // preferences under SettingsUtils.PREF_MAP_STYLE_URL_KH.
        assertEquals(standIn.server().url() + "api/atlas/mapbox/style-spec?style=light",
                app.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE)
                        .getString(SettingsUtils.PREF_MAP_STYLE_URL_KH, null));
    }

    @Test
    public void mapSettingsChooseAStyleToggleASourceAndReset() {
        deviceAt(DIA_LAT, DIA_LNG);
        AirspaceActivity a = openAirspace();
        MapboxMap map = map(a);
        // The layers button shows the settings dialog as a child of MapFragment, tagged "Map
        // Settings".
        a.findViewById(R.id.btnLayers).performClick();
        Screens.idle(500);
        MapFragment mapFragment = (MapFragment) fragmentIn(a, R.id.mapContainer);
        DialogFragment dialog = (DialogFragment) mapFragment.getChildFragmentManager().findFragmentByTag("Map Settings");
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_view);
        // Ten items: the layers header at 0, four sources at 1 to 4, the styles header at 5 and
        // four styles at 6 to 9, so row 7 is the second style.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Map layers:", text(row(list, 0), R.id.map_settings_header_title));
        assertEquals("Controlled airspace", text(row(list, 1), R.id.map_settings_item_name));
        assertEquals("Map styles:", text(row(list, 5), R.id.map_settings_header_title));

        // Enabling the first source must both change the stored flag and add an "airspace" entry
        // to the map's style JSON, read by reflection.
        row(list, 1).findViewById(R.id.map_settings_source_item_toggle).performClick();
        Screens.waitUntil(() -> String.valueOf((Object) field(map, "styleJson")).contains("\"airspace\""));
        assertEquals("airspace=1,airports=0,sectionals=0,uas_facility=0", rows("SELECT id, is_enabled FROM map_source"));

        // Selecting row 7's radio button makes the second style current, both in the map's JSON
        // and in the database.
        row(list, 7).findViewById(R.id.map_settings_source_item_radio_button).performClick();
        Screens.waitUntil(() -> String.valueOf((Object) field(map, "styleJson")).contains("\"name\":\"Dark\""));
        assertEquals("light=0,dark=1,satellite=0,outdoors=0", rows("SELECT id, is_current FROM map_style"));

        // Defaults: the first style again, and the sources the server marks as default.
        row(list, 0).performClick();
        // Row 5 is the styles header; clicking it, after the layers header just above, restores
        // each section's defaults.
        row(list, 5).performClick();
        // The database is checked first and the style JSON second, since the map reloads its style
        // after the stored choice changes.
        Screens.waitUntil(() -> rows("SELECT id, is_current FROM map_style").startsWith("light=1"));
        Screens.waitUntil(() -> String.valueOf((Object) field(map, "styleJson")).contains("\"name\":\"Light\""));
        // After the reset the enabled sources are the ones the server marks as default, so
        // "airports" also appears in the style JSON.
        assertEquals("airspace=1,airports=1,sectionals=0,uas_facility=0", rows("SELECT id, is_enabled FROM map_source"));
        assertTrue(String.valueOf((Object) field(map, "styleJson")).contains("\"airports\""));
    }

    // ------------------------------------------------------------------------------- helpers

    private void deviceAt(double lat, double lng) {
        // Grants both location permissions and sets a GPS fix, stamped with the current time, as
        // the last known location; calling it again replaces the previous fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Builds the airspace screen with no Intent extras, waits for its map and idles so the first
     * lookups can answer.
     */
    private AirspaceActivity openAirspace() {
        AirspaceActivity a = Robolectric.buildActivity(AirspaceActivity.class).setup().get();
        map(a);
        Screens.idle(500);
        return a;
    }

    private static MapboxMap map(Activity a) {
        // A one-element array holds the map because the callback lambda can only capture
        // effectively final locals; waitUntil polls until the callback has run.
        MapboxMap[] ready = new MapboxMap[1];
        ((MapView) a.findViewById(R.id.mapView)).getMapAsync(m -> ready[0] = m);
        Screens.waitUntil(() -> ready[0] != null);
        return ready[0];
    }

    /** Taps the map this many pixels from its camera target; returns where the map put the tap. */
    private static LatLng tap(Activity a, MapboxMap map, float dx, float dy) {
        MapView view = a.findViewById(R.id.mapView);
        // The projection methods are invoked by name through call; with a centre at (540, 800) and
        // dx 120, dy -80, the tap goes to (660, 720).
        PointF centre = call(map.getProjection(), "toScreenLocation", map.getCameraPosition().target);
        float x = centre.x + dx;
        float y = centre.y + dy;
        // The LatLng is computed before the touch, from the same pixel, so it is where the map
        // should place the tapped point.
        LatLng at = call(map.getProjection(), "fromScreenLocation", new PointF(x, y));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same pixel 50 ms apart are read as a single tap rather than a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper 400 ms so the map's tap handling and any camera move run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return at;
    }

    /** Drags the map this many pixels down and to the right. */
    private static void drag(Activity a, int by) {
        MapView view = a.findViewById(R.id.mapView);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Ten move events of by/10 pixels each on both axes, 20 ms apart; with by 600 the finger
        // passes (110, 110), (170, 170) and ends at (650, 650).
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    50 + by * i / 10f, 50 + by * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 50 + by, 50 + by, 0));
        // The looper is advanced past the gesture, then Screens idles so the screen can react to
        // the new camera position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Screens.idle(300);
    }

    private static List<Marker> markers(Activity a) {
        // Reads the map's private markers list by reflection; it holds the pins currently on the
        // map.
        return field(map(a), "markers");
    }

    private static Marker onlyMarker(Activity a) {
        // Asserting the size first makes a missing pin fail with a clear count instead of an index
        // error.
        List<Marker> markers = markers(a);
        assertEquals(1, markers.size());
        return markers.get(0);
    }

    private static double shown(Activity a, int id, String label) {
        // "LAT: 39.8" with label "LAT: " parses to 39.8; the assertion message carries the whole
        // line if the label is wrong.
        String line = text(a, id);
        assertTrue(line, line.startsWith(label));
        return Double.parseDouble(line.substring(label.length()));
    }

    /** The text of a view on the screen, or "" while the screen has no such view. */
    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static String text(View v, int id) {
        // Unlike the Activity form above, this fails with an exception when the view has no child
        // of that id.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the advisories screen with this position saved; returns its list once it shows rows. */
    private RecyclerView advisoriesAt(double lat, double lng) {
        // The position must be saved before the activity is built, since the new screen reads it
        // from these preferences.
        SettingsUtils.setLatLng(app.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE),
                new LatLng(lat, lng));
        AdvisoriesActivity a = Robolectric.buildActivity(AdvisoriesActivity.class).setup().get();
        // The advisories list lives in the fragment placed in the container, not in the activity
        // layout.
        RecyclerView list = fragmentIn(a, R.id.container).getView().findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static Object requestKey(FragmentActivity a) {
        Fragment f = fragmentIn(a, R.id.container);
        // Fetches the view model scoped to the container fragment, so it is the same instance the
        // screen uses.
        Object vm = ViewModelProviders.of(f).get(AdvisoriesViewModel.class);
        // requestKey is a private LiveData field of the view model; its current value is returned,
        // null if never set.
        return ((LiveData<?>) field(vm, "requestKey")).getValue();
    }

    /** The list's row at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay the row out; without it
        // findViewHolderForAdapterPosition returns null for an off-screen position.
        list.scrollToPosition(position);
        Screens.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of a query on the app's Room database, as "a=b,c=d". */
    private String rows(String sql) {
        // Opens the app's database file read-only so the check cannot change what the app stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("kh.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        StringBuilder b = new StringBuilder();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Each row becomes first column, "=", second column, with commas between rows,
                // e.g. "light=1,dark=0".
                b.append(b.length() == 0 ? "" : ",").append(c.getString(0)).append('=').append(c.getString(1));
            }
        } finally {
            // The finally block closes the database even when the query throws, so later reads are
            // not blocked.
            db.close();
        }
        return b.toString();
    }

    private static Fragment fragmentIn(FragmentActivity a, int containerId) {
        return a.getSupportFragmentManager().findFragmentById(containerId);
    }

    private static View tabView(FragmentActivity a, Class<? extends Fragment> tab) {
        Fragment marker = fragmentIn(a, R.id.container);
        // Tabs are child fragments of the fragment in the container; the first one of the
        // requested class wins, and an AssertionError is thrown if none matches.
        for (Fragment f : marker.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("No " + tab.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own runtime class, not its superclasses;
            // reflective failures become an AssertionError so the test fails instead of erroring.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Object o, String name, Object arg) {
        try {
            // Takes the first declared one-argument method with this name; superclass methods are
            // not searched.
            for (Method m : o.getClass().getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 1) {
                    m.setAccessible(true);
                    return (T) m.invoke(o, arg);
                }
            }
            throw new AssertionError("No method " + name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
