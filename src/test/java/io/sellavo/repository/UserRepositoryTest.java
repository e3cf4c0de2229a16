/*
 * Checks UserRepository's session lifecycle against the StandInRule server, using an in-memory
 * Room database and a named preference file. It covers login choosing an account, resuming a
 * stored session after a restart, marking the session account when user info loads, a wrong
 * password, and logout. Each repository comes from wired, which assembles Gson, Retrofit
 * converters, the RxJava call adapter and an OkHttp client around one RequestInterceptor. That
 * same interceptor is handed to the repository, so tests read hasAuthValue to see whether
 * credentials were set or cleared.
 */
package io.sellavo.repository;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.sellavo.Screens;
import io.sellavo.StandInRule;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.config.GsonUTCdateAdapter;
import io.sellavo.api.utils.EnvelopConverterFactory;
import io.sellavo.api.utils.NullOnEmptyConverterFactory;
import io.sellavo.api.utils.SingleToArrayTypeAdapter;
import io.sellavo.data.SellavoDatabase;
import io.sellavo.pojo.Session;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.utils.firebase.SellavoFirebase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import okhttp3.OkHttpClient;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** UserRepository's session handling against the stand-in server, with the app's Room schema and preferences. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests read pref_user_id, pref_account_id and pref_signed_in straight from this file to see
     * what the repository stored.
     */
    private final SharedPreferences sp = app.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE);
    /**
     * Built fresh for each test instance, so no test sees another's users or accounts.
     */
    private final SellavoDatabase db = Room.inMemoryDatabaseBuilder(app, SellavoDatabase.class).allowMainThreadQueries().build();

    @Test
    public void logInPicksTheAccountViewedBeforeElseTheFirstAndStoresTheSession() {
        int userId = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int own = standIn.server().accountIds(userId).get(0);
        // A second account for the same user makes the choice visible: with nothing stored, login
        // should still pick the user's own account.
        int team = standIn.server().createAccount(userId, "Survey Team");
        RequestInterceptor interceptor = new RequestInterceptor();
        UserRepository repository = repository(interceptor);

        Session first = repository.loginUser("ada@example.com", "secret123").blockingGet();
        // With no account id stored yet, login takes the first account, the user's own, and writes
        // ids and the signed-in flag.
        assertEquals(own, first.getAccount().getId());
        assertEquals(userId, sp.getInt("pref_user_id", -1));
        assertEquals(own, sp.getInt("pref_account_id", -1));
        assertTrue(sp.getBoolean("pref_signed_in", false));
        // Login leaves credentials in the interceptor for later requests.
        assertTrue(interceptor.hasAuthValue());

        // commit writes synchronously, unlike apply, so the next login is sure to read the team
        // id.
        sp.edit().putInt("pref_account_id", team).commit();
        // With a stored account id, login picks that account, and the Room session account follows
        // it.
        assertEquals(team, repository.loginUser("ada@example.com", "secret123").blockingGet().getAccount().getId());
        assertEquals(team, db.userDao().fetchSessionAccount().blockingGet().getId());
    }

    @Test
    public void aStoredSessionResumesWithCredentialsTheServerAccepts() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        repository(new RequestInterceptor()).loginUser("ada@example.com", "secret123").blockingGet();

        // The app starts again: a new repository and interceptor over the same storage.
        RequestInterceptor interceptor = new RequestInterceptor();
        UserRepository restarted = repository(interceptor);
        // The new interceptor starts without credentials; resuming the stored session must put
        // them back, as the next assertion checks.
        Session resumed = restarted.fetchSessionSingle().blockingGet();
        assertEquals("ada@example.com", resumed.getUser().getEmail());
        assertTrue(interceptor.hasAuthValue());
        // A server call then succeeds with the restored credentials.
        assertEquals("ada@example.com", restarted.fetchUserInfoSingle().blockingGet().getUser().getEmail());
    }

    @Test
    public void fetchUserInfoMarksTheFirstAccountOnFirstLoadThenTheStoredOne() {
        int userId = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int own = standIn.server().accountIds(userId).get(0);
        int team = standIn.server().createAccount(userId, "Survey Team");
        UserRepository repository = repository(new RequestInterceptor());
        repository.loginUser("ada@example.com", "secret123").blockingGet();
        // Removing stored accounts makes the next fetchUserInfo start from an empty account table.
        db.userDao().deleteAllAccounts();

        // With true, the first account, the user's own, becomes the session account.
        repository.fetchUserInfo(true).blockingFirst();
        assertEquals(own, db.userDao().fetchSessionAccount().blockingGet().getId());

        sp.edit().putInt("pref_account_id", team).commit();
        // With false, the account id stored in preferences is marked instead, here the team
        // account.
        repository.fetchUserInfo(false).blockingFirst();
        assertEquals(team, db.userDao().fetchSessionAccount().blockingGet().getId());
    }

    @Test
    public void aWrongPasswordOrAMissingSessionLeavesNoCredentialsAndReturnsToWelcome() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        RequestInterceptor interceptor = new RequestInterceptor();
        UserRepository repository = repository(interceptor);
        try {
            // The 401 reply surfaces as Retrofit's unchecked HttpException, which blockingGet
            // rethrows as is.
            repository.loginUser("ada@example.com", "wrong-one").blockingGet();
            fail("A wrong password logged in");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // A rejected login must not mark the user as signed in.
        assertFalse(sp.getBoolean("pref_signed_in", false));

        assertNull(repository.getCurrentSession());
        assertFalse(interceptor.hasAuthValue());
        // Read with default 0, so only a written -1 passes; an absent key would fail.
        assertEquals(-1, sp.getInt("pref_user_id", 0));
        // Robolectric records started activities; the next one must be WelcomeActivity with
        // FLAG_ACTIVITY_CLEAR_TASK set, dropping the existing task.
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void logOutClearsCredentialsPreferencesAndStoredUser() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        RequestInterceptor interceptor = new RequestInterceptor();
        UserRepository repository = repository(interceptor);
        repository.loginUser("ada@example.com", "secret123").blockingGet();

        // Logout clears the interceptor and the preferences at once, while the stored accounts may
        // vanish later, hence the wait below.
        repository.logoutSellavo(app);
        assertFalse(interceptor.hasAuthValue());
        // Every key in the preference file is gone, not only the session keys.
        assertTrue(sp.getAll().isEmpty());
        Screens.waitUntil(() -> db.userDao().fetchUserAccounts().blockingGet().isEmpty());
    }

    /**
     * Shares this instance's database and preferences, so assertions see exactly what the
     * repository stored.
     */
    private UserRepository repository(RequestInterceptor interceptor) {
        return wired(app, db, sp, interceptor);
    }

    /** A repository wired as the app's graph wires it (AppModule), pointed at the stand-in server. */
    public static UserRepository wired(Application app, SellavoDatabase db, SharedPreferences sp, RequestInterceptor interceptor) {
        // Gson consults adapters registered here before the one setDateFormat adds, so Date values
        // go through GsonUTCdateAdapter.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(SingleToArrayTypeAdapter.FACTORY)
                .registerTypeAdapter(Date.class, new GsonUTCdateAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
        // The sellavo.api.url property must be set before wiring, since Retrofit does not accept a
        // null base URL.
        SellavoApiService service = new Retrofit.Builder()
                .baseUrl(System.getProperty("sellavo.api.url"))
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(new EnvelopConverterFactory(GsonConverterFactory.create(gson)))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(interceptor).build())
                .build()
                .create(SellavoApiService.class);
        // The DAO comes from the database passed in, so the repository and the test read one
        // store.
        return new UserRepository(db, interceptor, service, db.userDao(), sp, new SellavoFirebase(app));
    }
}
