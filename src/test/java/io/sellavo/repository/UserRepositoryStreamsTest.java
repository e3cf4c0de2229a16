/*
 * Logs a registered user in through a repository built by UserRepositoryTest.wired, opens video
 * rooms on the StandInRule server over plain HTTP, and reads them back with getLiveStreams. A room
 * at 0, 0 comes back with a fixed location text and its pilot's name, even though the Mapbox token
 * is refused. A second room with real coordinates needs a reverse geocode, and once that is
 * refused the whole stream fails rather than skipping that room.
 */
package io.sellavo.repository;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.observers.TestObserver;
import io.sellavo.Screens;
import io.sellavo.StandInRule;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.data.SellavoDatabase;
import io.sellavo.ui.streaming.models.LiveStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The live-stream list UserRepository builds: each room with its pilot and the place it flies over. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryStreamsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = app.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE);
    /**
     * An in-memory Room database per test instance; main-thread queries are allowed so the
     * blocking calls on the test thread are not rejected.
     */
    private final SellavoDatabase db = Room.inMemoryDatabaseBuilder(app, SellavoDatabase.class).allowMainThreadQueries().build();

    /**
     * Posts the point as JSON to the account's create-room endpoint with the registered user's
     * Basic credentials, and fails the test unless the answer is 200.
     */
    private void startRoom(int account, double lat, double lng) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.server().url() + "api/account/" + account
                + "/video-streaming/create-room").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString("ada@example.com:secret123".getBytes(StandardCharsets.ISO_8859_1)));
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"latitude\":" + lat + ",\"longitude\":" + lng + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void aRoomAtNoLocationNeedsNoGeocodingButOneThatCannotBeGeocodedFailsTheList() throws Exception {
        int user = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int account = standIn.server().accountIds(user).get(0);
        UserRepository repository = UserRepositoryTest.wired(app, db, sp, new RequestInterceptor());
        // Logging in first stores the session that the later stream requests rely on.
        repository.loginUser("ada@example.com", "secret123").blockingGet();
        // Geocoding with a token the Mapbox stand-in refuses.
        System.setProperty("sellavo.mapbox.token", "pk.not-this-one");

        // A room at 0, 0 is treated as having no location, so it gets the fixed text without any
        // geocoding.
        startRoom(account, 0, 0);
        List<LiveStream> streams = repository.getLiveStreams().toList().blockingGet();
        assertEquals(1, streams.size());
        assertEquals("Location unavailable", streams.get(0).getLocationString());
        assertEquals("Ada", streams.get(0).getStreamer().getFirstName());

        // The list now holds two rooms, and this one's coordinates require a reverse geocode.
        startRoom(account, 40.0150, -105.2705);
        // The geocoder answers on the main thread.
        TestObserver<LiveStream> both = repository.getLiveStreams().test();
        // The error arrives asynchronously, so the test waits for it before asserting on the
        // observer.
        Screens.waitUntil(() -> both.errorCount() > 0);
        // One room's failed geocode ends the whole list with the No Response. error.
        both.assertErrorMessage("No Response.");
    }
}
