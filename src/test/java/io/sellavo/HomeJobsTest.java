/*
 * Drives the home screen end to end under Robolectric. Each test registers a user on the server
 * object held by the standIn rule and logs in through the launcher screens. It then taps the
 * bottom navigation, dashboard widgets and profile rows of the MainActivity that opens. Assertions
 * read visible text, the pager page, the latest dialog and the intents queued on the activity's
 * shadow; one test also reads the server's saved JSON state. Started intents pile up on the
 * shadow, so tests drain that queue before a click whose target they check.
 */
package io.sellavo;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.dashboard.content.assets.AssetsFragment;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;
import io.sellavo.dashboard.content.history.HistoryFragment;
import io.sellavo.dashboard.options.flight.LogFlightTypeActivity;
import io.sellavo.flight_deck.util.DashboardMenuDialog;
import io.sellavo.ui.airspace.views.AirspaceActivity;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.home.dashboard.DashboardFragment;
import io.sellavo.ui.home.profile.views.NewProfileFragment;
import io.sellavo.ui.integrations.IntegrationActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.ui.streaming.list.views.LiveStreamListActivity;
import io.sellavo.utils.SettingsUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of issue 11: main sections, quick-add menu, dashboard widgets, profile and support. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The tests reach registration, feature grants, the Kp index and the saved JSON state only
     * through standIn.server().
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * ButterKnife's click debounce is a static flag that a posted task sets back; run that task
     * before the next test's looper starts anew, or its clicks are ignored.
     */
    @After
    public void letClicksSettle() {
        Screens.idle(50);
    }

    /**
     * Visits four sections, each different from the one before. It then opens the quick-add menu
     * three times, once per action, because each action closes the menu.
     */
    @Test
    public void bottomNavigationSwitchesSectionsAndAddOpensQuickAddMenu() {
        MainActivity main = logIn();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The three arrays are parallel: index i pairs a menu item with a pager position and a
        // fragment class. For example, nav_assets goes with page 2 and AssetsFragment.
        int[] items = {R.id.nav_activity, R.id.nav_assets, R.id.nav_profile, R.id.nav_preflight};
        int[] pages = {1, 2, 3, 0};
        Class<?>[] kinds = {HistoryFragment.class, AssetsFragment.class, NewProfileFragment.class, DashboardFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            Screens.idle(200);
            assertEquals(pages[i], pager.getCurrentItem());
            // page() looks the fragment up by its pager tag, so this proves the fragment was
            // attached and not just that the index moved.
            assertTrue(kinds[i].isInstance(page(main, pages[i])));
            assertTrue(nav.getMenu().findItem(items[i]).isChecked());
        }

        // "Add" is no page: the pager stays and the quick-add menu opens.
        clearStarted(main);
        nav.setSelectedItemId(R.id.nav_add);
        Screens.idle(200);
        // Zero is the dashboard page that the loop's last step selected.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(nav.getMenu().findItem(R.id.nav_add).isChecked());
        // getLatestDialog returns the dialog shown most recently, so the menu must be the last
        // dialog the Add tap showed.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof DashboardMenuDialog && menu.isShowing());
        click(menu.findViewById(R.id.btn_create_mission));
        // The mission action only toasts and closes the menu; it starts no activity.
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isShowing());

        // The test keeps the menu reference from the first opening and looks up buttons on it
        // again, so it expects Add to reshow that same dialog.
        nav.setSelectedItemId(R.id.nav_add);
        Screens.idle(100);
        click(menu.findViewById(R.id.btn_log_checklist));
        Intent checklists = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewAllChecklistsActivity.class.getName(), checklists.getComponent().getClassName());
        // getBooleanExtra falls back to false, so this fails both when the extra is missing and
        // when it is false.
        assertTrue(checklists.getBooleanExtra("Run-a-checklist", false));

        nav.setSelectedItemId(R.id.nav_add);
        Screens.idle(100);
        click(menu.findViewById(R.id.btn_log_flight));
        assertEquals(LogFlightTypeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Moves through location off, location on, a refresh and a network loss. The Kp index is set
     * before login, so the first fetch already reports 3.5.
     */
    @Test
    public void dashboardShowsFlightConditionsAtMyLocationOnceLocationIsOn() throws Exception {
        standIn.server().setKpIndex(3.5f);
        MainActivity main = logIn();
        // No location permission yet: the conditions area asks to turn location on.
        // The map asks for the location at start; the user says no at first.
        answerPermissionRequest(main, false);
        TextView status = main.findViewById(R.id.fc_status_loader_text);
        TextView turnOn = main.findViewById(R.id.fc_status_loader_button);
        // startsWith lets the status text carry more after its first line.
        assertTrue(status.getText().toString().startsWith(main.getString(R.string.no_location_line_1)));
        assertEquals(main.getString(R.string.turn_on_location), turnOn.getText().toString());

        click(turnOn);
        answerPermissionRequest(main, true);
        simulateLocation(37.77493, -122.41942);
        // widgetText returns null until the kp_index widget is built, so this waits for the
        // conditions to be laid out.
        Screens.waitUntil(() -> widgetText(main, "kp_index") != null);

        // 37.77493, -122.41942 should read as 37.77493° N, 122.41942° W: each sign picks the
        // hemisphere letter, and the number is printed without it.
        assertEquals("37.77493° N, 122.41942° W", text(main, R.id.txt_lat_lng));
        assertEquals("3.5", widgetText(main, "kp_index"));
        String humidity = widgetText(main, "humidity");
        // The test sets no humidity, so only the shape is checked: digits followed by a percent
        // sign. The text is passed as the failure message.
        assertTrue(humidity, humidity.matches("\\d+%"));
        // These widgets get no value from the test, so each only has to exist with some status
        // text.
        for (String tag : new String[]{"summary", "wind", "gusts", "visibility", "clouds", "daylight", "altitude_density"}) {
            assertNotNull(tag, widgetText(main, tag));
        }
        assertEquals(View.GONE, main.findViewById(R.id.fc_status_loader_container).getVisibility());

        // Refresh asks the server again: the Kp index it now reports replaces the old one.
        standIn.server().setKpIndex(6.0f);
        click(main.findViewById(R.id.btn_refresh));
        // Either 6 or 6.0 is accepted because the test does not pin how a whole Kp value is
        // formatted; 3.5 above is exact.
        Screens.waitUntil(() -> "6".equals(widgetText(main, "kp_index")) || "6.0".equals(widgetText(main, "kp_index")));

        // Losing the network shows the offline button, which explains itself.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Setting the shadow's network info does not notify receivers by itself, so the
        // connectivity broadcast is sent by hand.
        main.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle(200);
        View offline = main.findViewById(R.id.btn_offline);
        assertEquals(View.VISIBLE, offline.getVisibility());
        click(offline);
        assertEquals("Currently Offline", dialogTitle());
    }

    /**
     * The user has no features, so the streams widget shows the upsell instead of the stream list.
     * Waiting for "0 live streams" makes sure the widgets exist before any button is looked up.
     */
    @Test
    public void flightDeckWidgetsOpenTheirScreensAndStreamsUpsellWithoutThePlan() {
        MainActivity main = logIn();
        Screens.waitUntil(() -> "0 live streams".equals(widgetText(main, "streams")));
        clearStarted(main);
        click(deckButton(main, "craft"));
        assertTrue(dialogTitle().startsWith(main.getString(R.string.preflight_learn_more_title)));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).dismiss();

        // Airspace and sync each start one activity; each getNextStartedActivity call takes one
        // intent, which keeps the queue in step with the clicks.
        click(deckButton(main, "airspace"));
        assertEquals(AirspaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(deckButton(main, "dji_sync"));
        assertEquals(IntegrationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(deckButton(main, "streams"));
        MaterialDialog upsell = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.enterprise_only_feature), upsell.getTitleView().getText().toString());
        // The upsell's positive button opens the contact page as a plain ACTION_VIEW intent.
        click(upsell.getActionButton(DialogAction.POSITIVE));
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals("https://company.example/contact/", contact.getDataString());
    }

    @Test
    public void profileShowsUserAndAccountVersionAndLinks() {
        MainActivity main = logIn();
        // The ids are read back from the server, so the version dialog is checked against whatever
        // values registration assigned.
        int userId = standIn.server().userId("ada@example.com");
        int accountId = standIn.server().accountIds(userId).get(0);
        // The tap goes to the navigation item's view rather than setSelectedItemId, which covers
        // the real tap path.
        click(main.findViewById(R.id.navigation).findViewById(R.id.nav_profile));
        assertEquals("ada@example.com", text(main, R.id.profile_header_logged_in_value));
        assertEquals("Ada Pilot's account", text(main, R.id.profile_header_account_value));

        // The row is matched on its whole text, so the version name and code in it must match
        // exactly.
        click(row(main, "App version 5.1.1 (63)"));
        String version = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(version, version.startsWith("Version 5.1.1 (63)"));
        // The content is checked piece by piece: two "ID:" entries, one for the user and one for
        // the account, plus the email and the account name.
        assertTrue(version, version.contains("ID: " + userId) && version.contains("Email: ada@example.com")
                && version.contains("ID: " + accountId) && version.contains("Name: Ada Pilot's account"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).dismiss();

        // Drains earlier intents so each assertBrowses takes the intent its own row started.
        clearStarted(main);
        click(row(main, "Resources"));
        assertBrowses(main, "Blog", "https://blog.skyline.example/");
        assertBrowses(main, "What's new", "https://skyline.example/whats-new-mobile/");
        // The back press returns from the Resources list to the top profile list before About is
        // searched; the idle lets that switch finish.
        main.onBackPressed();
        Screens.idle(200);
        click(row(main, "About"));
        assertBrowses(main, "Terms of service", "https://skyline.example/terms-and-conditions?utm_source=mobileApp&utm_medium=Android");
        assertBrowses(main, "Weather provided by Dark Sky", "https://darksky.net");
        main.onBackPressed();
        Screens.idle(200);
        // After both back presses, the top list is shown again, and Leave a review is looked up
        // there.
        assertBrowses(main, "Leave a review", "https://play.google.com/store/apps/details?id=io.sellavo");

        // Without a support plan, Contact lists no channel.
        click(row(main, "Contact"));
        assertNull(row(main, "Call us"));
        assertNull(row(main, "Chat with us"));
        assertNull(row(main, "Email us"));
    }

    /**
     * The save button stays hidden until the form has changes and every field is valid.
     */
    @Test
    public void operatorProfileEditsAreSavedToTheServer() {
        MainActivity main = logIn();
        click(main.findViewById(R.id.navigation).findViewById(R.id.nav_profile));
        click(row(main, "Operator profile"));
        // Waits both for the form to exist and for the first name loaded from the server to appear
        // in it.
        Screens.waitUntil(() -> main.findViewById(R.id.first_name_input) != null
                && "Ada".equals(text(main, R.id.first_name_input)));
        View save = main.findViewById(R.id.save_button);
        assertNotEquals(View.VISIBLE, save.getVisibility());

        // A blank first name is refused: no save, and the field says why.
        type(main, R.id.first_name_input, "  ");
        // A longer idle than the 50 ms that type() takes runs before save's visibility is read,
        // here and after the valid edits.
        Screens.idle(700);
        assertNotEquals(View.VISIBLE, save.getVisibility());
        assertNotNull(((TextInputLayout) main.findViewById(R.id.first_name_input_layout)).getError());

        type(main, R.id.first_name_input, "Grace");
        type(main, R.id.last_name_input, "Hopper");
        // The phone is typed in international form; the server is later expected to hold it as +1
        // 555-010-0123.
        type(main, R.id.phone_input, "+15550100123");
        type(main, R.id.registration_number_input, "FA1234567");
        click(main.findViewById(R.id.registration_number_date_input));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May, and the saved date must start with
        // 2019-05-17.
        picker.updateDate(2019, 4, 17);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        // The marketing switch must end up in both places: the user's server settings and the
        // local preferences checked below.
        click(main.findViewById(R.id.notifications_marketing));
        Screens.idle(700);
        assertEquals(View.VISIBLE, save.getVisibility());
        click(save);

        // Save hides again after a successful save, so its hiding marks that the request finished.
        Screens.waitUntil(() -> save.getVisibility() != View.VISIBLE);
        // logIn registers one user in this test, and this takes the first entry of the users
        // array.
        JsonObject user = standIn.server().stateJson().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("Grace", user.get("first_name").getAsString());
        assertEquals("Hopper", user.get("last_name").getAsString());
        assertEquals("+1 555-010-0123", user.get("phone").getAsString());
        assertEquals("FA1234567", user.get("faa_107_number").getAsString());
        assertTrue(user.get("faa_107_issued").getAsString(), user.get("faa_107_issued").getAsString().startsWith("2019-05-17"));
        assertTrue(user.getAsJsonObject("settings").get("notifications-marketing-news_and_updates").getAsBoolean());
        assertTrue(SettingsUtils.getNotifMarketingNewsUpdates(main.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE)));

        // Leaving with unsaved changes asks first; confirming returns to the profile list.
        type(main, R.id.last_name_input, "Hopper-Murray");
        // With an edited last name, back shows the unsaved-changes dialog. Confirming leaves the
        // form, and finding the Operator profile row again shows the list is back.
        main.onBackPressed();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.confirm_back_without_saving_title), confirm.getTitleView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
        Screens.idle(300);
        assertNotNull(row(main, "Operator profile"));
    }

    @Test
    public void paidPlanOpensLiveStreamsAndEverySupportChannel() {
        // The four features on the account turn the streams widget into a link to the stream list
        // and add all three contact channels.
        MainActivity main = logIn("FlightDeck.VideoStreaming", "Support.Phone", "Support.Chat", "Support.Email");
        answerPermissionRequest(main, false); // the map's location request at start
        clearStarted(main);
        click(deckButton(main, "streams"));
        assertEquals(LiveStreamListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.navigation).findViewById(R.id.nav_profile));
        click(row(main, "Contact"));
        // The log is cleared so that only lines written after this point are searched.
        ShadowLog.clear();
        click(row(main, "Chat with us"));
        // Chat starts no activity the shadow could record, so it is checked through a line logged
        // under the Intercom tag.
        assertTrue(ShadowLog.getLogsForTag("Intercom").stream()
                .anyMatch(l -> l.msg.equals("messenger opened for a registered user")));

        click(row(main, "Email us"));
        // Email goes through a chooser, so the send intent itself is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"team@skyline.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The first call asks for the phone permission; once given, the call is placed.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // The first tap only requests the permission; after the grant, the second tap places the
        // call.
        click(row(main, "Call us"));
        answerPermissionRequest(main, true);
        click(row(main, "Call us"));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + main.getString(R.string.support_phone_number), call.getDataString());
    }

    // ------------------------------------------------------------------ support

    /**
     * Registers a user whose account has these paid features, logs in through the launcher's
     * log-in form and builds the MainActivity it opens.
     */
    private MainActivity logIn(String... features) {
        // Features go to the first account of the new user, which is the account the profile
        // shows.
        int userId = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        for (String feature : features) {
            standIn.server().grantFeature(standIn.server().accountIds(userId).get(0), feature);
        }
        // setup() runs create, start, resume and visible, so the launcher is fully shown before
        // its views are searched.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.waitUntil(() -> welcome.findViewById(R.id.btn_login) != null);
        // The login button is clicked twice: first to reveal the form, then to submit it once
        // email and password are filled.
        click(welcome.findViewById(R.id.btn_login));
        Screens.waitUntil(() -> welcome.findViewById(R.id.edit_text_email) != null);
        ((EditText) welcome.findViewById(R.id.edit_text_email)).setText("ada@example.com");
        ((EditText) welcome.findViewById(R.id.edit_text_password)).setText("secret123");
        click(welcome.findViewById(R.id.btn_login));
        // peek leaves the intent queued so that getNextStartedActivity below can take it.
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // MainActivity is built from the launcher's own intent, so it gets whatever extras the
        // login put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle(500);
        return main;
    }

    private static Fragment page(MainActivity main, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
        // position alone names the fragment. The lookup gives null for a page not yet created.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /**
     * Answers the permission request the app has open, as the user would in Android's dialog, and
     * hands the answer back through the activity's result.
     */
    private static void answerPermissionRequest(Activity activity, boolean grant) {
        Intent request;
        // Skips other started intents, such as screens opened earlier, until it reaches the
        // permission request, which the framework sends as an activity start.
        do {
            request = shadowOf(activity).getNextStartedActivity();
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction()));
        String[] perms = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (grant) {
            // Granting on the shadow application makes later permission checks pass, not just this
            // one callback.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(perms);
        }
        // There is one result per requested name: two names with grant false give DENIED, DENIED.
        int[] results = new int[perms.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // receiveResult hands the answer to the activity the way the system's permission screen
        // would return it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        Screens.idle(200);
    }

    /** Forgets the screens started so far, so the next one started is the one a click opens. */
    private static void clearStarted(Activity activity) {
        // getNextStartedActivity removes each intent it returns and gives null once the queue is
        // empty, so the loop ends.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
    }

    private static void simulateLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix carries the current time, as a fresh GPS reading would.
        location.setTime(System.currentTimeMillis());
        // The location manager's shadow reports this fix as the latest location for the GPS
        // provider.
        shadowOf(lm).simulateLocation(location);
    }

    /** The status text of the dashboard widget with this tag, or null while it is not built. */
    private static String widgetText(Activity activity, String tag) {
        // Searches under the pager, so it finds a widget by tag on any attached page, not only the
        // visible one.
        View widget = activity.findViewById(R.id.view_pager).findViewWithTag(tag);
        return widget == null ? null : ((TextView) widget.findViewById(R.id.txt_widget_status)).getText().toString();
    }

    private static View deckButton(Activity activity, String tag) {
        // Unlike widgetText, this does not check for null: the widget must already exist or the
        // lookup throws.
        return activity.findViewById(R.id.dashboard_widgets_container).findViewWithTag(tag).findViewById(R.id.btn_widget_action);
    }

    /** The profile row whose text is this, scrolled into view, or null when the list has none. */
    private static View row(MainActivity main, String name) {
        // Page 3 is the profile fragment. Rows live in whichever child fragment fills
        // profile_content_container, so the search follows the sub-screen now shown.
        Fragment profile = page(main, 3);
        View content = profile.getChildFragmentManager().findFragmentById(R.id.profile_content_container).getView();
        RecyclerView list = content.findViewById(R.id.recycler_view);
        // Checks the rows laid out now, then scrolls one position further and checks again,
        // covering a long list row by row. The short idle lets new rows lay out.
        for (int position = 0; position <= list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.name);
                if (text != null && name.equals(text.getText().toString())) {
                    return list.getChildAt(i);
                }
            }
            list.scrollToPosition(position);
            Screens.idle(20);
        }
        return null;
    }

    private static void assertBrowses(MainActivity activity, String rowName, String url) {
        click(row(activity, rowName));
        // The row's click must have started exactly this intent next, so callers drain the queue
        // first.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // The idle gives text watchers and any posted validation a turn before the next step.
        Screens.idle(50);
    }

    /** Taps a view and lets the app handle it (ButterKnife takes one click per looper turn). */
    private static void click(View view) {
        view.performClick();
        Screens.idle(50);
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        // Assumes the latest dialog is a MaterialDialog; any other kind throws ClassCastException.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }
}
