/*
 * Drives the checklist and document screens end to end under Robolectric, against the server that
 * the standIn rule exposes. Each test first runs signIn, which registers the user, logs in through
 * the welcome screen and records accountId; every seeding helper and every stored lookup depends
 * on that. Data is seeded straight over the server's REST API through call, then activities are
 * built, the intents they start are taken up with follow, and views are driven with tap, type,
 * clickRow and drag. Outcomes are checked on screen with find and in the server's stored JSON with
 * stored and onlyChecklist. Downloads are finished by hand with completeDownload, which fetches
 * the requested URL and broadcasts completion.
 */
package io.sellavo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.sellavo.dashboard.content.assets.add.checklist.AddChecklistActivity;
import io.sellavo.dashboard.content.assets.edit.checklist.EditChecklistActivity;
import io.sellavo.dashboard.content.assets.view.checklist.ChecklistDetailsActivity;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;
import io.sellavo.dashboard.content.assets.view.document.PdfViewerActivity;
import io.sellavo.dashboard.content.assets.view.document.ViewAllDocumentActivity;
import io.sellavo.dashboard.content.assets.view.document.WebViewActivity;
import io.sellavo.dashboard.content.history.view.mission.ViewAllMissionsActivity;
import io.sellavo.dashboard.options.checklist.RunChecklistActivity;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35-41, 44-45: checklists (list, add, edit, run, history, details) and documents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChecklistDocumentJobsTest {

    /**
     * The same credentials register the user, fill the login form and build the Basic
     * Authorization header in call, so changing one changes all three.
     */
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "secret123";

    /**
     * Holds the server the app logs in to; the tests seed it and read its state back to check what
     * the screens saved.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Set by signIn to the first account of the newly registered user; REST paths in call and the
     * account lookup in stored both need it, so signIn must run before them.
     */
    private int accountId;

    @Test
    public void listChecklistsByTypeAndOpenOneForEditing() {
        signIn();
        addChecklist("Before take-off", "pre", "[[\"Props\",\"Tight\"]]");
        addChecklist("Motor service", "maint", "[[\"Bearings\",\"Oiled\"],[\"Screws\",\"Torqued\"]]");

        // The list groups checklists by type, so the "pre" and "maint" rows bring the headers
        // "Pre-Flight" and "Maintenance" that the assertions below look for.
        ViewAllChecklistsActivity list = Robolectric.buildActivity(ViewAllChecklistsActivity.class).setup().get();
        // Rows arrive asynchronously, so the test polls for the last seeded title before it checks
        // anything.
        Screens.waitUntil(() -> find(list, "Motor service") != null);
        assertNotNull(find(list, "Pre-Flight"));
        assertNotNull(find(list, "Maintenance"));
        assertNotNull(find(list, "Before take-off"));

        // A plain list (no run extra) opens the editor and passes the whole checklist as JSON in
        // the "Serialized-checklist-intent" extra; "Bearings" appears only in the second
        // checklist, so it proves the right row was opened.
        clickRow(find(list, "Motor service"));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditChecklistActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("Serialized-checklist-intent").contains("Bearings"));
    }

    @Test
    public void addChecklistWithItems() {
        signIn();
        ViewAllChecklistsActivity list = Robolectric.buildActivity(ViewAllChecklistsActivity.class).setup().get();
        // Lets the list finish its first load before the add action is used from the menu.
        Screens.idle(300);
        shadowOf(list).clickMenuItem(R.id.action_add);
        AddChecklistActivity add = follow(list, AddChecklistActivity.class);
        tap(add, R.id.button_checklist_type_pre_flight);
        // Next with an empty name is refused with a dialog, which dialogText reads and then
        // dismisses so the flow can go on.
        tap(add, R.id.button_next);
        assertEquals("Please provide a name for your checklist.", dialogText());
        type(add, R.id.edit_text_field, "Before take-off");
        tap(add, R.id.button_next);

        // The arrow saves the current item and clears the fields for the next one; the save button
        // stores the last item typed along with the earlier ones.
        type(add, R.id.edit_text_set_item_name, "Props");
        type(add, R.id.edit_text_set_item_description, "Tight");
        tap(add, R.id.image_view_set_item_next);
        type(add, R.id.edit_text_set_item_name, "Battery");
        type(add, R.id.edit_text_set_item_description, "Latched");
        tap(add, R.id.button_save_item_checklist);
        // The success screen shows only after the server has saved the checklist, so waiting on
        // its button also waits for the save.
        Screens.waitUntil(() -> add.findViewById(R.id.button_add_asset_success_add_details) != null);

        JsonObject stored = onlyChecklist();
        assertEquals("Before take-off", stored.get("title").getAsString());
        assertEquals("pre", stored.get("type").getAsString());
        // Items are kept as a string holding a JSON array of [name, description] pairs, in the
        // order they were entered.
        assertEquals("[[\"Props\",\"Tight\"],[\"Battery\",\"Latched\"]]", stored.get("checklist").getAsString());
        tap(add, R.id.button_add_asset_success_add_details);
        // The success screen's details button opens the editor on the checklist that was just
        // saved.
        EditChecklistActivity edit = follow(add, EditChecklistActivity.class);
        assertEquals("Before take-off", text(edit, R.id.text_view_edit_checklist_name_value));
    }

    @Test
    public void editChecklistNameTypeItemAndOrder() {
        signIn();
        addChecklist("Before take-off", "pre", "[[\"Props\",\"Tight\"],[\"Battery\",\"Latched\"],[\"Camera\",\"Clean\"]]");
        ViewAllChecklistsActivity list = Robolectric.buildActivity(ViewAllChecklistsActivity.class).setup().get();
        Screens.waitUntil(() -> find(list, "Before take-off") != null);
        clickRow(find(list, "Before take-off"));
        EditChecklistActivity edit = follow(list, EditChecklistActivity.class);

        // Tapping the name row opens an inline editor with its own field and save button.
        tap(edit, R.id.layout_edit_checklist_name);
        // A name made only of spaces is refused: after saving, the stored title must still be the
        // old one.
        type(edit, R.id.edit_text_edit_checklist_name, "  ");
        tap(edit, R.id.button_save_edit_checklist_name);
        Screens.idle(300);
        assertEquals("Before take-off", onlyChecklist().get("title").getAsString());
        type(edit, R.id.edit_text_edit_checklist_name, "Pre-launch");
        tap(edit, R.id.button_save_edit_checklist_name);
        // The name field disappears once a valid name is saved, which marks that the editor has
        // closed.
        Screens.waitUntil(() -> edit.findViewById(R.id.edit_text_edit_checklist_name) == null);
        assertEquals("Pre-launch", text(edit, R.id.text_view_edit_checklist_name_value));
        assertEquals("Pre-launch", onlyChecklist().get("title").getAsString());

        // The type row opens the same type buttons as the add screen; choosing maintenance stores
        // "maint" and shows "Maintenance".
        tap(edit, R.id.layout_edit_checklist_type);
        tap(edit, R.id.button_checklist_type_maintenance);
        Screens.waitUntil(() -> edit.findViewById(R.id.button_checklist_type_maintenance) == null);
        assertEquals("Maintenance", text(edit, R.id.text_view_edit_checklist_type_value));
        assertEquals("maint", onlyChecklist().get("type").getAsString());

        // Tapping an item row opens an item editor; only the description is changed, so the name
        // stays "Battery".
        clickRow(find(edit, "Battery"));
        type(edit, R.id.edit_text_edit_item_description, "Charged");
        tap(edit, R.id.button_edit_item_checklist);
        Screens.waitUntil(() -> onlyChecklist().get("checklist").getAsString().contains("Charged"));
        Screens.waitUntil(() -> edit.findViewById(R.id.edit_text_edit_item_description) == null);

        Toolbar toolbar = edit.findViewById(R.id.toolbar_edit_checklist);
        // Reorder mode must be switched on from the toolbar first; only then does a long press
        // start a drag.
        toolbar.getMenu().performIdentifierAction(R.id.action_reorder_checklist_item, 0);
        RecyclerView items = edit.findViewById(R.id.recycler_view_edit_checklist_properties);
        // Rows begin as Props, Battery, Camera; dragging row 0 below row 2 gives Battery, Camera,
        // Props, and the save action writes that order to the server.
        drag(items, 0, 2);
        toolbar.getMenu().performIdentifierAction(R.id.action_save_checklist, 0);
        Screens.waitUntil(() -> onlyChecklist().get("checklist").getAsString()
                .equals("[[\"Battery\",\"Charged\"],[\"Camera\",\"Clean\"],[\"Props\",\"Tight\"]]"));
    }

    @Test
    public void runChecklistWithDroneAndMissionAndComplete() {
        signIn();
        int checklistId = addChecklist("Before take-off", "pre", "[[\"Props\",\"Tight\"],[\"Battery\",\"Latched\"]]");
        int droneId = addDrone("Hawk");
        // The mission must be approved for the run screen's mission picker to list it.
        int missionId = standIn.server().addMission(accountId, "Bridge survey", "APPROVED",
                "2026-01-01 10:00:00", "2026-01-01 12:00:00", null, null);

        // The "Run-a-checklist" extra makes a row tap open the run screen instead of the editor.
        Intent fromDashboard = new Intent(RuntimeEnvironment.getApplication(), ViewAllChecklistsActivity.class)
                .putExtra("Run-a-checklist", true);
        ViewAllChecklistsActivity list = Robolectric.buildActivity(ViewAllChecklistsActivity.class, fromDashboard).setup().get();
        Screens.waitUntil(() -> find(list, "Before take-off") != null);
        clickRow(find(list, "Before take-off"));
        RunChecklistActivity run = follow(list, RunChecklistActivity.class);
        assertNotNull(find(run, "Props"));

        // Next is refused until the current item has been checked with the pending icon.
        tap(run, R.id.image_view_run_checklist_next);
        assertEquals("Please check the item first before\nproceeding.", dialogText());
        tap(run, R.id.image_view_run_checklist_item_pending);
        tap(run, R.id.image_view_run_checklist_next);
        assertNotNull(find(run, "Battery"));
        tap(run, R.id.image_view_run_checklist_item_pending);
        // Next after the last checked item moves on to choosing a drone and a mission.
        tap(run, R.id.image_view_run_checklist_next);

        // The drone field opens a list of the account's drones; picking one writes its name back
        // into the field.
        tap(run, R.id.text_view_run_checklist_associated_drone);
        Screens.waitUntil(() -> find(run, "Hawk") != null);
        clickRow(find(run, "Hawk"));
        assertEquals("Hawk", text(run, R.id.text_view_run_checklist_associated_drone));

        tap(run, R.id.text_view_run_checklist_associated_mission);
        // Peeking leaves the intent in the queue so that follow can still take it and build the
        // mission list from it.
        Intent pick = shadowOf(run).peekNextStartedActivityForResult().intent;
        ViewAllMissionsActivity missions = follow(run, ViewAllMissionsActivity.class);
        Screens.waitUntil(() -> find(missions, "Bridge survey") != null);
        clickRow(find(missions, "Bridge survey"));
        assertTrue(missions.isFinishing());
        // The two activities are built separately, so the chosen mission's result is handed back
        // to the run screen by hand.
        shadowOf(run).receiveResult(pick, Activity.RESULT_OK, shadowOf(missions).getResultIntent());
        assertNotNull(find(run, "Bridge survey"));

        // Tapping the pending icon on this last screen completes the run and posts a completion
        // with checklist, drone and mission ids.
        tap(run, R.id.image_view_run_checklist_item_pending);
        Screens.waitUntil(() -> stored("checklist_completions").size() == 1);
        JsonObject done = stored("checklist_completions").get(0).getAsJsonObject();
        assertEquals(checklistId, done.get("checklist_id").getAsInt());
        assertEquals(droneId, done.get("drone_id").getAsInt());
        assertEquals(missionId, done.get("mission_id").getAsInt());
        // The completion dialog shows only after the server replies, so the test polls for it with
        // dialogTextOrNull, which does not dismiss it.
        Screens.waitUntil(() -> "Checklist Completed!".equals(dialogTextOrNull()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(run).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checklistHistoryAndCompletedChecklistDetails() {
        signIn();
        int checklistId = addChecklist("Before take-off", "pre", "[[\"Props\",\"Tight\"]]");
        int droneId = addDrone("Hawk");
        int missionId = standIn.server().addMission(accountId, "Bridge survey", "APPROVED",
                "2026-01-01 10:00:00", "2026-01-01 12:00:00", null, null);
        // A completed run is posted directly, with the given timestamp, drone, mission and
        // coordinates, so the history has one entry to show.
        JsonObject run = new JsonObject();
        run.addProperty("time_run", 1767261600);
        run.addProperty("drone_id", droneId);
        run.addProperty("mission_id", missionId);
        run.addProperty("latitude", "37.4219999");
        run.addProperty("longitude", "-122.084");
        call("POST", "account/" + accountId + "/checklist/" + checklistId + "/complete", run);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_activity);
        TabLayout tabs = main.findViewById(R.id.tab_layout_history_tab);
        // The third tab holds the checklist history list.
        tabs.getTabAt(2).select();
        Screens.waitUntil(() -> find(main, "Before take-off") != null);
        View history = main.findViewById(R.id.recycler_view_history_checklist);
        // Climbs ancestors from the history list until one holds the summary counters shown beside
        // it.
        while (history.findViewById(R.id.text_view_value_left) == null) {
            history = (View) history.getParent();
        }
        // With one checklist run once, both counters read "1".
        assertEquals("1", ((TextView) history.findViewById(R.id.text_view_value_left)).getText().toString());
        assertEquals("1", ((TextView) history.findViewById(R.id.text_view_value_right)).getText().toString());

        clickRow(find(main, "Before take-off"));
        ChecklistDetailsActivity details = follow(main, ChecklistDetailsActivity.class);
        assertNotNull(find(details, "Ada Pilot"));
        assertNotNull(find(details, "2026-01-01 10:00:00"));
        assertNotNull(find(details, "Hawk"));
        assertNotNull(find(details, "Bridge survey"));
        // Coordinates are shown with five decimals: 37.4219999 becomes 37.42200 and -122.084
        // becomes -122.08400.
        assertNotNull(find(details, "LAT: 37.42200 || LNG: -122.08400"));
    }

    @Test
    public void browseDocumentsAndDownloadOne() {
        signIn();
        standIn.server().addDocument(accountId, "Flight manual", "manual.docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "Fly safely.".getBytes(StandardCharsets.UTF_8));
        ViewAllDocumentActivity documents = Robolectric.buildActivity(ViewAllDocumentActivity.class).setup().get();
        Screens.waitUntil(() -> find(documents, "Flight manual") != null);
        // "Getting started" is listed without being seeded here, with a "PDF" label shown in the
        // list.
        assertNotNull(find(documents, "Getting started"));
        assertNotNull(find(documents, "PDF"));

        clickRow(find(documents, "Flight manual"));
        // The first tap asks for storage permission; refusing it ends with the "Permission denied"
        // toast and no download.
        answerPermission(documents, false);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        clickRow(find(documents, "Flight manual"));
        // Once the permission is granted the download is queued, and completeDownload writes the
        // seeded bytes to where it was asked.
        answerPermission(documents, true);
        File file = completeDownload(documents);
        assertEquals("Fly safely.", new String(readAll(file), StandardCharsets.UTF_8));
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());

        clickRow(find(documents, "Flight manual"));
        // Tapping a document whose file exists raises an alert; the positive answer deletes the
        // file and queues a fresh download.
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(!file.exists());
        assertTrue(completeDownload(documents).exists());
    }

    @Test
    public void openPdfDocument() {
        signIn();
        ViewAllDocumentActivity documents = Robolectric.buildActivity(ViewAllDocumentActivity.class).setup().get();
        Screens.waitUntil(() -> find(documents, "Getting started") != null);
        clickRow(find(documents, "Getting started"));
        answerPermission(documents, true);
        // A PDF opens in the viewer, which queues the download itself, so completeDownload is run
        // against the viewer.
        PdfViewerActivity viewer = follow(documents, PdfViewerActivity.class);
        File file = completeDownload(viewer);
        // ISO-8859-1 maps each byte to one char, so the check reads the file's opening bytes as
        // they are.
        assertTrue(new String(readAll(file), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());

        // Permission is already granted, so the second tap goes straight to a new viewer, which
        // raises an alert; the negative answer still leaves the progress bar hidden.
        clickRow(find(documents, "Getting started"));
        PdfViewerActivity again = follow(documents, PdfViewerActivity.class);
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.GONE, again.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void openImageDocument() {
        signIn();
        // The image bytes for the seeded document are given here in Base64.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        standIn.server().addDocument(accountId, "Site photo", "site.png", "image/png", png);
        ViewAllDocumentActivity documents = Robolectric.buildActivity(ViewAllDocumentActivity.class).setup().get();
        Screens.waitUntil(() -> find(documents, "Site photo") != null);
        clickRow(find(documents, "Site photo"));
        // Image documents open in a web view rather than going through the download path.
        WebViewActivity web = follow(documents, WebViewActivity.class);
        ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.web_view));
        // The web view sends a Basic Authorization header with its load; open then fetches the
        // same URL with no headers and expects a 200 PNG response.
        assertTrue(shadow.getLastAdditionalHttpHeaders().get("Authorization").startsWith("Basic "));
        HttpURLConnection image = open(shadow.getLastLoadedUrl());
        assertEquals("image/png", image.getContentType());
    }

    // ------------------------------------------------------------------------------ helpers

    /** Registers a user on the server and logs in through the app's login screen. */
    private void signIn() {
        // The first account id of the registered user becomes accountId for the rest of the test.
        int userId = standIn.server().register("Ada", "Pilot", EMAIL, PASSWORD);
        accountId = standIn.server().accountIds(userId).get(0);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(300);
        // The first tap on the login button only brings up the form; the second one below submits
        // it.
        tap(welcome, R.id.btn_login);
        Screens.idle(300);
        ((EditText) welcome.findViewById(R.id.edit_text_email)).setText(EMAIL);
        ((EditText) welcome.findViewById(R.id.edit_text_password)).setText(PASSWORD);
        tap(welcome, R.id.btn_login);
        // Login finishes asynchronously, so the test polls until an activity has been started and
        // then checks that it is MainActivity without building it.
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the activity the given one started last, as Android would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Taking the intent removes it from the queue, so a later follow sees only activities
        // started after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Setup runs the lifecycle through resume, and the idle that follows lets the screen's
        // first load run.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Screens.idle(200);
        return activity;
    }

    /** Taps a view and lets the app answer (ButterKnife drops a second tap until the looper runs). */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to tap", view);
        // isShown also needs every ancestor to be visible, so a tap on a view that is still hidden
        // fails here rather than doing nothing.
        assertTrue("the view to tap is hidden", view.isShown());
        view.performClick();
        Screens.idle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of the dialog on screen, which the user then dismisses. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // md_content is the message view of the material dialogs the app shows.
        String text = ((TextView) dialog.findViewById(R.id.md_content)).getText().toString();
        // Dismissing it keeps the next getLatestDialog check from seeing a dialog that has already
        // been read.
        dialog.dismiss();
        return text;
    }

    /** Taps a button of the alert on screen. */
    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Screens.idle(100);
    }

    /**
     * Unlike dialogText it neither asserts nor dismisses, and it returns null while no dialog is
     * showing, so it can be polled inside waitUntil.
     */
    private static String dialogTextOrNull() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.md_content)).getText().toString();
    }

    /** Long-presses a row of the list and drags it down past a lower row, as a finger would. */
    private static void drag(RecyclerView list, int from, int to) {
        View row = list.getChildAt(from);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // Aims one pixel above the bottom of the target row so the finger ends inside it; for y=50
        // and targetY=299, step 10 moves to 174.5.
        float targetY = list.getChildAt(to).getBottom() - 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still past the long-press timeout turns the press into a drag before any move is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        // Twenty small moves, each after 20 ms of looper time, let the list swap rows one by one
        // as the finger passes them.
        for (int step = 1; step <= 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            float at = y + (targetY - y) * step / 20;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, targetY, 0));
        Screens.idle(300);
    }

    /** The shown TextView with exactly this text, or null. */
    private static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth first and skips any view, and its whole subtree, that is not VISIBLE; the
     * first exact match wins.
     */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row that holds this view: its nearest ancestor that listens for clicks. */
    private static void clickRow(View view) {
        View v = view;
        // Climbs from the text to the first ancestor with a click listener, which is the row the
        // user would tap.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.idle(100);
    }

    private JsonArray stored(String kind) {
        // Finds this test's account in the server state and returns its array of the given kind,
        // such as "checklists" or "checklist_completions".
        for (com.google.gson.JsonElement a : standIn.server().stateJson().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("id").getAsInt() == accountId) {
                return a.getAsJsonObject().getAsJsonArray(kind);
            }
        }
        throw new AssertionError("no account " + accountId);
    }

    private JsonObject onlyChecklist() {
        JsonArray all = stored("checklists");
        // Fails unless exactly one checklist is stored, so edits can be checked without knowing
        // its position.
        assertEquals(1, all.size());
        return all.get(0).getAsJsonObject();
    }

    /** Stores a checklist on the server as another device of the user would; returns its id. */
    private int addChecklist(String title, String type, String items) {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("type", type);
        body.addProperty("checklist", items);
        // The server answers with a JSON array whose first element carries the new id.
        return new JsonParser().parse(call("POST", "account/" + accountId + "/checklist", body))
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    private int addDrone(String identifier) {
        JsonObject body = new JsonObject();
        body.addProperty("identifier", identifier);
        body.addProperty("aircraft_type", "multi");
        return new JsonParser().parse(call("POST", "account/" + accountId + "/drone", body))
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** Answers the storage permission prompt the screen raised, as the user would. */
    private static void answerPermission(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // One result is passed back for the request, as the user's answer to the prompt.
        int result = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        if (allow) {
            // On allow the storage permissions are also granted app-wide, so later permission
            // checks pass without a new prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        Screens.idle(100);
    }

    /**
     * Does the download service's part for the last download the screen asked for: fetches the URL
     * with the request's headers, writes the file where it asked, and reports completion.
     */
    private static File completeDownload(Activity activity) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        assertTrue("no download asked", shadow.getRequestCount() > 0);
        long id = shadow.getRequestCount() - 1; // the queue numbers requests from 0
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
        File file = new File(request.getDestination().getPath());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            // Copies the request's headers, such as authorization, so the server answers this
            // fetch as it would the download service's.
            for (android.util.Pair<String, String> header : request.getRequestHeaders()) {
                c.setRequestProperty(header.first, header.second);
            }
            assertEquals(200, c.getResponseCode());
            // Creates the destination folder before writing, as the folder might not exist yet.
            file.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new java.io.FileOutputStream(file)) {
                out.write(in.readAllBytes());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Marks the request successful before the broadcast, so a screen that queries the
        // request's status on completion finds it done.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the id of the last request so the screen's receiver can match it
        // to the download it queued.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Screens.idle(200);
        return file;
    }

    /**
     * Fetches with no extra headers and fails the test unless the server answers 200.
     */
    private static HttpURLConnection open(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            return c;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sends the body as JSON to the server's api/ path with the user's Basic credentials and
     * returns the response body; any status other than 200 fails the test.
     */
    private String call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(standIn.server().url() + "api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString((EMAIL + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
