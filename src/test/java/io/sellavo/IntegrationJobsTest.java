/*
 * Robolectric tests that drive the app's integration screens end to end against a StandInServer,
 * which a fresh StandInRule provides for each test. Each test seeds users, accounts, integrations
 * and flights through server calls, then reaches a screen by way of logIn and openWidget, clicks
 * views, and checks both the text the app shows and the state the server holds, read back through
 * held. Because the app's work finishes on the main looper only while Screens runs it, every check
 * that depends on a reply waits with Screens.waitUntil. The public static helpers take the server
 * or activity as an argument, so LiveStreamJobsTest reuses them.
 */
package io.sellavo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.integrations.IntegrationActivity;
import io.sellavo.ui.integrations.IntegrationsEditFragment;
import io.sellavo.ui.integrations.IntegrationsEditLoad;
import io.sellavo.ui.integrations.connect.ConnectActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities in the JVM, so started screens are only recorded as intents and
 * must be built by hand from them.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegrationJobsTest {

    /**
     * Gives each test its own server and resets the app's process-wide state before the test runs.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /** Logs in through the welcome screens and opens the main screen the login starts. */
    public static MainActivity logIn(String email, String password) {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // method returns.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The short idles let posted layout and transition work run before the next click.
        Screens.idle(300);
        // The same button is clicked twice on one activity: once here, with the fields still
        // empty, and once after the credentials are typed.
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        ((EditText) welcome.findViewById(R.id.edit_text_email)).setText(email);
        ((EditText) welcome.findViewById(R.id.edit_text_password)).setText(password);
        welcome.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so the call on the next line can still
        // take it; the loop ends only once the login answer has started a screen.
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // The started intent is used as it is, and its target is not checked; a MainActivity is
        // built from it whatever it names.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity())
                .setup().get();
    }

    /** Taps a dashboard flight-deck widget's button and opens the screen it starts. */
    public static <T extends Activity> T openWidget(MainActivity main, String tag, Class<T> screen) {
        // The dashboard adds its widgets after loading, so the tagged widget is polled for rather
        // than looked up once.
        Screens.waitUntil(() -> main.getWindow().getDecorView().findViewWithTag(tag) != null);
        main.getWindow().getDecorView().findViewWithTag(tag).findViewById(R.id.btn_widget_action).performClick();
        // getNextStartedActivity removes the intent from the queue, so a later call sees only
        // screens started after this click.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails the test if the widget opened some other activity class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Reads from the decor view, so the id can sit anywhere in the window's hierarchy.
     */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The view with this id must be a TextView; any other view type fails the cast.
     */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A field of the n-th item of a kind ("integrations", "video_rooms", ...) the server holds for an account. */
    public static String held(StandInServer server, int account, String kind, int n, String field) {
        // stateJson is read afresh on each call, so inside waitUntil every poll sees the server's
        // latest state.
        for (JsonElement a : server.stateJson().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("id").getAsInt() == account) {
                JsonArray items = a.getAsJsonObject().getAsJsonArray(kind);
                // Returns null when the account has fewer than n+1 items; for example, with two
                // flights, n = 1 gives the second flight and n = 2 gives null.
                return items.size() <= n ? null : items.get(n).getAsJsonObject().get(field).getAsString();
            }
        }
        // Returns null as well when no account has that id.
        return null;
    }

    /**
     * Same lookup against the server of the running test.
     */
    private String held(int account, String kind, int n, String field) {
        return held(standIn.server(), account, kind, n, field);
    }

    @Test
    public void syncedFlightsShowAndSync() {
        // register returns the new user's id, and accountIds lists the accounts that user belongs
        // to; the tests use the first one.
        int user = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int account = standIn.server().accountIds(user).get(0);
        int integration = standIn.server().addDjiIntegration(account, user, "ada@dji.example", "djipass");
        standIn.server().addIntegrationFlight(account, integration, "DJIFlightRecord_1.txt");
        // The second flight's id is kept so that it alone can be marked as failed with an error
        // message.
        int failed = standIn.server().addIntegrationFlight(account, integration, "DJIFlightRecord_2.txt");
        standIn.server().failIntegrationFlight(account, failed, "The log could not be read.");

        IntegrationActivity screen = openWidget(logIn("ada@example.com", "secret123"), "dji_sync",
                IntegrationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Two rows are expected: one queued flight and one failed flight.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // findViewByPosition returns null until the RecyclerView has laid out its rows, which is
        // why the looper runs a little longer here.
        Screens.idle(200);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row's name is the file name without its ".txt" suffix.
        assertEquals("DJIFlightRecord_1", ((TextView) row.findViewById(R.id.itemName)).getText().toString());
        assertEquals("Status: queued", ((TextView) row.findViewById(R.id.item_status)).getText().toString());
        assertTrue(text(screen, R.id.text_status).endsWith("Ok"));

        // The failed import offers a retry, which resets the flight on the server.
        list.getLayoutManager().findViewByPosition(1).performClick();
        // Clicking the failed row shows a dialog; the latest dialog carries the server's error
        // text.
        MaterialDialog retry = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.getContentView().getText().toString().contains("The log could not be read."));
        retry.getActionButton(DialogAction.POSITIVE).performClick();
        // Flights are read by index, so index 1 is the failed flight seeded second, which the
        // retry puts back into the queued state.
        Screens.waitUntil(() -> "queued".equals(held(account, "integration_flights", 1, "status")));

        // Starts a sync; afterwards both flights are imported and the button reads QUEUED.
        screen.findViewById(R.id.btn_sync_edit).performClick();
        Screens.waitUntil(() -> "imported".equals(held(account, "integration_flights", 1, "status")));
        assertEquals("imported", held(account, "integration_flights", 0, "status"));
        assertEquals("QUEUED", text(screen, R.id.btn_sync_edit));
    }

    @Test
    public void integrationIsDisabled() {
        int user = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int account = standIn.server().accountIds(user).get(0);
        standIn.server().addDjiIntegration(account, user, "ada@dji.example", "djipass");

        IntegrationsEditFragment edit = openEdit(logIn("ada@example.com", "secret123"));
        Switch enabled = edit.getView().findViewById(R.id.switch_toggle);
        assertEquals("Enabled", enabled.getText().toString());
        // Clicking the switch sends the change to the server; the server stores enabled as a
        // number, which getAsString turns into "0".
        enabled.performClick();
        Screens.waitUntil(() -> "0".equals(held(account, "integrations", 0, "enabled")));
        // The switch is looked up again on each poll instead of reusing the reference taken above.
        Screens.waitUntil(() -> "Disabled".equals(((Switch) edit.getView().findViewById(R.id.switch_toggle)).getText().toString()));
        assertEquals("Status: Not syncing", ((TextView) edit.getView().findViewById(R.id.item_status)).getText().toString());
    }

    /** Opens the dashboard's DJI sync screen and its edit menu. */
    private static IntegrationsEditFragment openEdit(MainActivity main) {
        // Waiting for a status ending in "Ok" means the integration has loaded before the menu is
        // used.
        IntegrationActivity screen = openWidget(main, "dji_sync", IntegrationActivity.class);
        Screens.waitUntil(() -> text(screen, R.id.text_status).endsWith("Ok"));
        // clickMenuItem returns false when no menu item with that id handled the click, which
        // would fail here.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_edit_integration));
        // The edit fragment is shown in the activity's container; its view is created later, hence
        // the wait below.
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        Screens.waitUntil(() -> shown.getView() != null && shown.getView().findViewById(R.id.switch_toggle) != null);
        // The screen asks the server again on opening; its answer must land before a toggle.
        Screens.waitUntil(() -> IntegrationsEditLoad.done((IntegrationsEditFragment) shown));
        return (IntegrationsEditFragment) shown;
    }

    /**
     * Returns null while no snackbar is showing, so callers compare with the expected text written
     * first to keep the comparison null-tolerant.
     */
    public static String snackbar(Activity a) {
        View bar = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return bar == null ? null : ((TextView) bar).getText().toString();
    }

    @Test
    public void djiAccountIsConnected() {
        int user = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int account = standIn.server().accountIds(user).get(0);
        // Registers integration credentials the server will accept, but adds no integration to the
        // account.
        standIn.server().addDjiAccount("ada@dji.example", "djipass");

        IntegrationActivity screen = openWidget(logIn("ada@example.com", "secret123"), "dji_sync",
                IntegrationActivity.class);
        // With no integration, the one button on the screen is labelled for connecting.
        ArrayList<View> buttons = new ArrayList<>();
        // The connect button becomes visible only once the screen has found that there is no
        // integration.
        Screens.waitUntil(() -> screen.findViewById(R.id.loading_btn).getVisibility() == View.VISIBLE);
        // findViewsWithText matches any view whose text contains "Connect", ignoring case, which
        // is how the upper-case label is found.
        screen.getWindow().getDecorView().findViewsWithText(buttons, "Connect", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, buttons.size());
        assertEquals("CONNECT", ((TextView) buttons.get(0)).getText().toString());
        buttons.get(0).performClick();
        // The connect screen is started for a result; the request is kept so that the result can
        // be delivered back later.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, request.intent).setup().get();
        Screens.idle(200);

        ((EditText) connect.findViewById(R.id.edit_text_email)).setText("ada@dji.example");
        ((EditText) connect.findViewById(R.id.edit_text_password)).setText("wrong");
        connect.findViewById(R.id.btn_sign_in).performClick();
        // With the wrong password, the error shows as a snackbar and the server stores no
        // integration, so held finds no item and returns null.
        Screens.waitUntil(() -> "Invalid DJI email or password.".equals(snackbar(connect)));
        assertEquals(null, held(account, "integrations", 0, "identifier"));

        ((EditText) connect.findViewById(R.id.edit_text_password)).setText("djipass");
        connect.findViewById(R.id.btn_sign_in).performClick();
        // A successful sign-in finishes the connect screen with RESULT_OK, and the server now
        // holds the integration under that email.
        Screens.waitUntil(connect::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
        assertEquals("ada@dji.example", held(account, "integrations", 0, "identifier"));

        // Robolectric does not route the result back by itself, so it is delivered to the list
        // screen by hand, which then loads the new integration.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        Screens.waitUntil(() -> text(screen, R.id.text_status).endsWith("Ok"));
        assertTrue(text(screen, R.id.loading_message).contains("DJI - ada@dji.example"));
    }

    @Test
    public void djiCredentialsAreUpdated() {
        int user = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int account = standIn.server().accountIds(user).get(0);
        standIn.server().addDjiIntegration(account, user, "ada@dji.example", "djipass");
        // The token is saved first, so the test can show later that signing in again replaced it.
        String oldToken = held(account, "integrations", 0, "authentication");
        // Changes the password the server accepts for that email to "newpass".
        standIn.server().addDjiAccount("ada@dji.example", "newpass");

        IntegrationsEditFragment edit = openEdit(logIn("ada@example.com", "secret123"));
        // Tapping the integration's row asks for confirmation; confirming starts the connect
        // screen in update mode.
        edit.getView().findViewById(R.id.constraint_view).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(edit.getActivity()).getNextStartedActivity();
        ConnectActivity update = Robolectric.buildActivity(ConnectActivity.class, next).setup().get();
        Screens.idle(200);
        EditText email = update.findViewById(R.id.edit_text_email);
        assertEquals("ada@dji.example", email.getText().toString());
        // In update mode the email comes filled in and cannot be edited, so only the password is
        // entered.
        assertFalse(email.isEnabled());

        // Signing in with an empty password stays on the screen and shows an error.
        update.findViewById(R.id.btn_sign_in).performClick();
        Screens.waitUntil(() -> "Email and password are required.".equals(snackbar(update)));

        ((EditText) update.findViewById(R.id.edit_text_password)).setText("newpass");
        update.findViewById(R.id.btn_sign_in).performClick();
        Screens.waitUntil(update::isFinishing);
        // After a sign-in with the new password, the stored token differs from the old one and the
        // refresh field contains the new password.
        assertNotEquals(oldToken, held(account, "integrations", 0, "authentication"));
        assertTrue(held(account, "integrations", 0, "refresh").contains("newpass"));
    }
}
