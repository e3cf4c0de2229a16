/*
 * Drives the account flows end to end under Robolectric: from the launcher activity through
 * sign-up, log-in, phone verification, profile save, log-out, forced sign-out after 401 responses,
 * and account switching. The server behind StandInRule holds the other side. Each test seeds
 * server state through standIn.server(), presses real views, then checks the shared preferences
 * file and the server's JSON state. Hand-offs between activities are followed through started(),
 * which drains the application's queue of started activities. The next activity is then built by
 * hand with Robolectric.buildActivity, because Robolectric only records startActivity calls.
 * Asynchronous work is awaited with Screens.waitUntil and Screens.idle.
 */
package io.sellavo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.ui.verification.phone.views.PhoneVerificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs (issue 10) as a user runs them, from the launcher against the stand-in server:
 * start, sign up with the welcome Q&A, log in, phone verification, log out, forced sign-out after
 * repeated 401s, and switching account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit 4 creates a new test instance per test method, so each test gets its own StandInRule
     * and its own server.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void startShowsSignInChoicesWithoutAStoredSessionThenResumesOneIntoMain() {
        // The user exists on the server before launch, so the later log-in in this test succeeds.
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        // A sign-in flag left without a stored user and account: the app signs out and offers sign-in.
        prefs().edit().putBoolean("pref_signed_in", true).commit();
        // The flag was committed synchronously, so WelcomeActivity starts with pref_signed_in true
        // but no stored user and must clear it.
        WelcomeActivity first = launch();
        Screens.waitUntil(() -> first.findViewById(R.id.prelogin_root).isShown());
        assertTrue(first.findViewById(R.id.btn_register).isShown());
        assertFalse(prefs().getBoolean("pref_signed_in", false));

        // logIn already takes this first MainActivity intent off the queue, so the one awaited
        // below can only come from the second launch.
        logIn(first, "ada@example.com", "secret123");
        WelcomeActivity again = launch();
        Intent main = started(MainActivity.class);
        // With a stored session, the welcome screen forwards to MainActivity and finishes itself.
        assertTrue(again.isFinishing());
        // The stored user id must equal the server's id for the email used to log in.
        assertEquals(standIn.server().userId("ada@example.com"), prefs().getInt("pref_user_id", -1));
        assertNotNull(Robolectric.buildActivity(MainActivity.class, main).setup().get());
    }

    @Test
    public void newUserSignsUpAnswersTheWelcomeQuestionAndReachesMain() {
        // The confirmation swaps two digits of the password typed in fillInSignUp, so the mismatch
        // message appears and register stays disabled.
        WelcomeActivity welcome = fillInSignUp("navy1960");
        Screens.waitUntil(() -> shows(welcome, "Passwords do not match"));
        assertFalse(welcome.findViewById(R.id.register_button).isEnabled());

        // Once the confirmation equals the password, validation enables the button; the wait
        // covers the work posted after the text change.
        type(welcome, R.id.confirm_password_input, "navy1906");
        Screens.waitUntil(() -> welcome.findViewById(R.id.register_button).isEnabled());
        welcome.findViewById(R.id.register_button).performClick();
        // The Q&A screen has replaced the form once its radio group can be found.
        Screens.waitUntil(() -> welcome.findViewById(R.id.question_radio_group) != null);
        // Continue stays disabled until an answer is picked.
        assertFalse(welcome.findViewById(R.id.welcome_q_and_a_continue_button).isEnabled());
        welcome.findViewById(R.id.question_radio_button_service_provider).performClick();
        welcome.findViewById(R.id.welcome_q_and_a_continue_button).performClick();
        started(MainActivity.class);

        // The id of the sign-up email leads to the account sign-up created; the first listed
        // account id is used.
        int userId = standIn.server().userId("grace@example.com");
        int accountId = standIn.server().accountIds(userId).get(0);
        // The answer reaches the server asynchronously, so this polls the account's bucket.
        // toString on a JSON string keeps its quotes, hence the escaped quotes around provider.
        Screens.waitUntil(() -> "\"provider\"".equals(account(accountId).get("bucket").toString()));
        assertEquals(accountId, prefs().getInt("pref_account_id", -1));
    }

    @Test
    public void answeringTheWelcomeQuestionWhileTheServerIsDownStillReachesMainWithoutACrash() {
        // Here the confirmation matches the password, so register enables without any retyping.
        WelcomeActivity welcome = fillInSignUp("navy1906");
        Screens.waitUntil(() -> welcome.findViewById(R.id.register_button).isEnabled());
        welcome.findViewById(R.id.register_button).performClick();
        Screens.waitUntil(() -> welcome.findViewById(R.id.question_radio_group) != null);

        // The connection drops before the answer is sent; on a device an uncaught error ends the app.
        standIn.server().stop();
        // A one-slot array lets the lambda record the throwable, because a lambda can only capture
        // effectively final locals.
        Throwable[] crash = new Throwable[1];
        // The previous default handler is saved so the finally block can restore it; otherwise
        // later tests in the same JVM would keep this recording handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            welcome.findViewById(R.id.question_radio_button_service_provider).performClick();
            welcome.findViewById(R.id.welcome_q_and_a_continue_button).performClick();
            started(MainActivity.class);
            // Leaves time for the failing request to finish; any uncaught error on a thread during
            // this wait lands in crash[0].
            Screens.idle(2000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Passes only if no thread died with an uncaught error while the server was stopped.
        assertNull(crash[0]);
    }

    @Test
    public void logInWithAWrongPasswordShowsTheErrorThenTheRightOneReachesMain() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        WelcomeActivity welcome = launch();
        // The first press on btn_login opens the login form; the press after typing submits it.
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        type(welcome, R.id.edit_text_email, "ada@example.com");
        // Only the last character differs from the registered password, so the server rejects the
        // login.
        type(welcome, R.id.edit_text_password, "secret124");
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.waitUntil(() -> shows(welcome, "These credentials do not match our records."));
        // A rejected login must leave the session flag unset.
        assertFalse(prefs().getBoolean("pref_signed_in", false));

        // Only the password is retyped; the email from the first attempt is still in its field.
        type(welcome, R.id.edit_text_password, "secret123");
        welcome.findViewById(R.id.btn_login).performClick();
        started(MainActivity.class);
        assertTrue(prefs().getBoolean("pref_signed_in", false));
    }

    @Test
    public void logInAfterLookingAtSignUpOpensMainOnce() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        WelcomeActivity welcome = launch();
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        // Going to sign-up and back rebuilds the login form, so the test waits for its email field
        // before typing.
        welcome.findViewById(R.id.tv_sign_up).performClick();
        Screens.waitUntil(() -> welcome.findViewById(R.id.register_button) != null);
        welcome.onBackPressed();
        Screens.waitUntil(() -> welcome.findViewById(R.id.edit_text_email) != null);

        type(welcome, R.id.edit_text_email, "ada@example.com");
        type(welcome, R.id.edit_text_password, "secret123");
        welcome.findViewById(R.id.btn_login).performClick();
        started(MainActivity.class);
        // Gives any second start of MainActivity time to be queued before the queue is drained.
        Screens.idle(500);
        int again = 0;
        Intent next;
        // started() already took the first MainActivity intent, so each further one counted here
        // is a duplicate start.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            again += next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals("MainActivity started again", 0, again);
    }

    @Test
    public void operatorVerifiesTheirPhoneAfterAWrongCode() {
        // register returns the server's user id, used below to read the sent code and the stored
        // user record.
        int userId = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        MainActivity main = logIn(launch(), "ada@example.com", "secret123");
        View profile = openProfile(main);
        clickRow(profile, "Operator profile");
        // A phone number enables save; saving it is what shows the verify button.
        type(main, R.id.phone_input, "5551234567");
        Screens.waitUntil(() -> main.findViewById(R.id.save_button).isEnabled());
        main.findViewById(R.id.save_button).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.phone_verify_button).isShown());
        main.findViewById(R.id.phone_verify_button).performClick();

        Intent verify = started(PhoneVerificationActivity.class);
        PhoneVerificationActivity screen = Robolectric.buildActivity(PhoneVerificationActivity.class, verify).setup().get();
        // Polls until the server holds a code for this user, because sending it is asynchronous.
        Screens.waitUntil(() -> standIn.server().lastVerificationCode(userId) != null);
        String code = standIn.server().lastVerificationCode(userId);
        // Changes only the first character: a leading 9 becomes 0 and any other becomes 9, so 4821
        // gives 9821 and 9821 gives 0821.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        // No button press follows, so the screen reacts to the typed text itself.
        type(screen, R.id.verification_code_edittext, wrong);
        Screens.waitUntil(() -> shows(screen, screen.getString(R.string.phone_verification_wrong_code)));
        assertFalse(screen.isFinishing());

        type(screen, R.id.verification_code_edittext, code);
        Screens.waitUntil(screen::isFinishing);
        // The server records a verified phone as the integer 1.
        assertEquals(1, user(userId).get("verified_phone").getAsInt());
    }

    @Test
    public void savingTheOperatorProfileKeepsAnAfternoonFaa107IssuedTime() throws Exception {
        int userId = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        // The issue date was set on the web with an afternoon time (UTC).
        patchUser(userId, "ada@example.com", "secret123", "{\"faa_107_issued\":\"2019-05-17 15:30:00\"}");
        // Log in after the patch, so the app loads the profile that already carries the issued
        // time.
        MainActivity main = logIn(launch(), "ada@example.com", "secret123");
        clickRow(openProfile(main), "Operator profile");
        // Editing only the last name makes the form savable while the issued time stays as loaded
        // from the server.
        type(main, R.id.last_name_input, "Lovelace");
        Screens.waitUntil(() -> main.findViewById(R.id.save_button).isShown());
        main.findViewById(R.id.save_button).performClick();
        // Waits until the save has reached the server, then requires the stored time to equal the
        // patched value exactly, time part included.
        Screens.waitUntil(() -> "Lovelace".equals(user(userId).get("last_name").getAsString()));
        assertEquals("2019-05-17 15:30:00", user(userId).get("faa_107_issued").getAsString());
    }

    @Test
    public void logOutFromTheProfileReturnsToWelcomeWithTheSessionGone() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        MainActivity main = logIn(launch(), "ada@example.com", "secret123");
        View profile = openProfile(main);
        RecyclerView items = profile.findViewById(R.id.recycler_view);
        // Log out is the last row, so the list is scrolled to it first; find() matches only views
        // that are shown.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        clickRow(profile, "Log out");
        // Log out asks for confirmation in a MaterialDialog, and its positive action confirms.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        Intent welcome = started(WelcomeActivity.class);
        assertFalse(prefs().getBoolean("pref_signed_in", false));
        // The user id key must be removed, not just reset.
        assertFalse(prefs().contains("pref_user_id"));
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        Screens.idle(300);
        assertTrue(again.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void repeated401sSignTheUserOutToWelcome() {
        int userId = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        MainActivity main = logIn(launch(), "ada@example.com", "secret123");
        View profile = openProfile(main);
        // The password is changed on the web; the operator profile then loads with the old one.
        standIn.server().changePassword(userId, "changed-on-the-web");
        // The profile now loads with stale credentials; the app must sign out on its own, with no
        // further input from the test.
        clickRow(profile, "Operator profile");

        Intent welcome = started(WelcomeActivity.class);
        Screens.idle(200);
        // The forced sign-out is announced with a toast carrying the signed_out_msg string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.signed_out_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("pref_signed_in", false));
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        Screens.idle(300);
        assertTrue(again.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void userWithTwoAccountsSwitchesAndTheAppRestartsIntoTheOther() {
        int userId = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        // createAccount returns the second account's id, which must become the stored account
        // after the switch.
        int team = standIn.server().createAccount(userId, "Survey Team");
        MainActivity main = logIn(launch(), "ada@example.com", "secret123");
        View profile = openProfile(main);
        TextView accountName = profile.findViewById(R.id.profile_header_account_value);
        // Waits until the header shows the first account's name; clicking it opens the account
        // chooser.
        Screens.waitUntil(() -> "Ada Pilot's account".contentEquals(accountName.getText()));
        accountName.performClick();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        clickText(ShadowDialog.getLatestDialog(), "Survey Team");

        // Picking the other account restarts the app through WelcomeActivity with the switch flag
        // in its extras.
        Intent restart = started(WelcomeActivity.class);
        assertTrue(restart.getBooleanExtra("Switch Account", false));
        Screens.idle(300);
        // Building WelcomeActivity from the restart intent makes it start MainActivity, whose
        // intent is then taken and built in turn.
        Robolectric.buildActivity(WelcomeActivity.class, restart).setup();
        MainActivity next = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        assertEquals(team, prefs().getInt("pref_account_id", -1));
        TextView shown = openProfile(next).findViewById(R.id.profile_header_account_value);
        Screens.waitUntil(() -> "Survey Team".contentEquals(shown.getText()));
    }

    // ------------------------------------------------------------------------------ helpers

    private static WelcomeActivity launch() {
        // Uses the launcher intent declared for the package, as a start from the home screen
        // would.
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Helpers idle for fixed times after actions, so posted UI work and quick server replies
        // settle before the next step.
        Screens.idle(300);
        return welcome;
    }

    /** Logs in through the login form and opens the MainActivity it starts. */
    private static MainActivity logIn(WelcomeActivity welcome, String email, String password) {
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        type(welcome, R.id.edit_text_email, email);
        type(welcome, R.id.edit_text_password, password);
        welcome.findViewById(R.id.btn_login).performClick();
        // Fails through started() if log-in never starts MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        Screens.idle(300);
        return main;
    }

    private static View openProfile(MainActivity main) {
        main.findViewById(R.id.nav_profile).performClick();
        Screens.idle(500);
        // Returns the root of the whole window rather than the container, so headers and rows
        // anywhere on the profile screen can be searched.
        return main.findViewById(R.id.profile_content_container).getRootView();
    }

    /** The next activity the app starts (from any context), skipping others; fails after ten seconds. */
    private static Intent started(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the lambda hand the matching intent back.
        Intent[] found = new Intent[1];
        Screens.waitUntil(() -> {
            Intent next;
            // Each poll drains the queue, so intents for other activities are consumed and cannot
            // be found by a later call.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * setText fires the field's text watchers; the short idle lets the work they post run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        Screens.idle(50);
    }

    private static boolean shows(Activity activity, String text) {
        // Searching from the decor view covers the activity window's whole tree, not only its
        // content layout.
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static void clickRow(View root, String text) {
        Screens.waitUntil(() -> find(root, text) != null);
        View row = find(root, text);
        // The matched text is often a label inside a row, so the loop climbs parents until one has
        // a click listener, and that view is clicked.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Screens.idle(500);
    }

    private static void clickText(Dialog dialog, String text) {
        // A dialog has its own window, so the search starts at that window's decor view.
        clickRow(dialog.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // The search is depth-first and returns the first match in child order. Only shown
        // TextViews count, and matching is by substring, so "Log out" also matches any longer text
        // that contains it.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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

    private static SharedPreferences prefs() {
        // The file name must match the one the app writes its session keys to; otherwise every
        // check here reads defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE);
    }

    private JsonObject account(int id) {
        // Each call reads a fresh state snapshot, so polling with it sees new writes; an unknown
        // id fails the test.
        for (com.google.gson.JsonElement a : standIn.server().stateJson().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("id").getAsInt() == id) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError("No account " + id);
    }

    /** Changes the user's profile on the server, as the web app would. */
    private void patchUser(int id, String email, String password, String json) throws java.io.IOException {
        // Sends the change straight to the server with basic auth, bypassing the app, which sees
        // it only when it next loads the user.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(standIn.server().url() + "api/user/" + id)
                .header("Authorization", okhttp3.Credentials.basic(email, password))
                .patch(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json))
                .build();
        // try-with-resources closes the response; any status other than 200 fails the test.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    private JsonObject user(int id) {
        // Like account(), this reads a fresh snapshot on each call, so it can be polled.
        for (com.google.gson.JsonElement u : standIn.server().stateJson().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("No user " + id);
    }

    /** Opens sign-up from the welcome screen and fills in Grace Hopper with the given confirmation. */
    private WelcomeActivity fillInSignUp(String confirmPassword) {
        // The password is always navy1906, so the confirmation argument alone decides whether the
        // form validates.
        WelcomeActivity welcome = launch();
        welcome.findViewById(R.id.btn_register).performClick();
        Screens.idle(300);
        type(welcome, R.id.first_name_input, "Grace");
        type(welcome, R.id.last_name_input, "Hopper");
        type(welcome, R.id.phone_input, "5551234567");
        type(welcome, R.id.email_input, "grace@example.com");
        type(welcome, R.id.password_input, "navy1906");
        type(welcome, R.id.confirm_password_input, confirmPassword);
        return welcome;
    }
}
