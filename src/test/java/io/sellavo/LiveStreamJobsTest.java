/*
 * Robolectric tests of the live-stream list, the viewing screen and the dashboard's streams
 * widget, run against a StandInServer. team seeds an account with a viewer and two team members
 * and sets the account field, which as needs for its URLs, so team must run before any API call.
 * The flyer's side is played directly: as posts to the account's video-streaming API with Basic
 * credentials to create, join and end rooms, and the Twilio Video SDK connects the other members
 * through Broadcast listeners. The viewer's side goes through the app's screens, opened with the
 * helpers of IntegrationJobsTest and checked by row text.
 */
package io.sellavo;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;

import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.streaming.list.views.LiveStreamListActivity;
import io.sellavo.ui.streaming.viewing.view.LiveStreamViewingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamJobsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Id of the viewer's first account; set by team and used to build each API URL.
     */
    private int account;

    /** Ada views; Bo, a team member of her account, flies and broadcasts. */
    private void team(boolean streamingFeature) {
        // The registered user is the viewer who logs in; the two team members only take part
        // through API calls and the video room.
        int ada = standIn.server().register("Ada", "Viewer", "ada@example.com", "secret123");
        account = standIn.server().accountIds(ada).get(0);
        standIn.server().addTeamMember(account, "Bo", "Flyer", "bo@example.com", "bopass");
        standIn.server().addTeamMember(account, "Cy", "Watcher", "cy@example.com", "cypass");
        if (streamingFeature) {
            // Without this feature the streams widget offers an upgrade instead of opening the
            // list.
            standIn.server().grantFeature(account, "FlightDeck.VideoStreaming");
        }
    }

    /** The broadcaster's side (the app's broadcast screen is not in the code): a call to the API as Bo. */
    private JsonObject asBo(String call, String body) {
        // Credentials are given in the "email:password" form used for Basic authentication.
        return as("bo@example.com:bopass", call, body);
    }

    /**
     * Posts body as JSON to the account's video-streaming call and returns the reply parsed as a
     * JSON object.
     */
    private JsonObject as(String credentials, String call, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(standIn.server().url() + "api/account/" + account
                    + "/video-streaming/" + call).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The credentials are encoded as ISO-8859-1 bytes and then Base64, as Basic
            // authentication requires.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString(credentials.getBytes(StandardCharsets.ISO_8859_1)));
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws from getInputStream on an error status, so a call the
            // server rejects ends up in the catch below.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The "\A" delimiter makes the Scanner return the whole body as one token; an
                // empty body makes next() throw.
                return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any failure, whether network, HTTP status or parsing, fails the test as an
            // AssertionError that carries the cause.
            throw new AssertionError(e);
        }
    }

    /**
     * Creates a room at the given coordinates as the flyer and returns the room name the server
     * assigned.
     */
    private String startRoom(double lat, double lng) {
        // The doubles are concatenated with Java's toString, so 40.0150 is sent as 40.015 and
        // startRoom(0, 0) sends 0.0.
        return asBo("create-room", "{\"drone_id\":\"1\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}")
                .get("name").getAsString();
    }

    /**
     * Waits until the adapter is set and holds exactly rows items, then idles so the rows are laid
     * out and findViewByPosition can return them.
     */
    private static RecyclerView waitForRows(android.app.Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        Screens.idle(200);
        return list;
    }

    /**
     * The row at that position must already be laid out; otherwise findViewByPosition returns null
     * and the lookup fails.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    public void liveStreamsAreListedAndRefreshed() throws Exception {
        team(true);
        startRoom(40.0150, -105.2705);

        MainActivity main = IntegrationJobsTest.logIn("ada@example.com", "secret123");
        // The widget's status text counts the live rooms, so the list is not opened before the one
        // started room is known.
        Screens.waitUntil(() -> ((TextView) main.getWindow().getDecorView().findViewWithTag("streams")
                .findViewById(R.id.txt_widget_status)).getText().toString().equals("1 live stream"));
        LiveStreamListActivity screen = IntegrationJobsTest.openWidget(main, "streams", LiveStreamListActivity.class);
        RecyclerView list = waitForRows(screen, R.id.live_stream_recycler, 1);
        assertEquals("Bo Flyer", rowText(list, 0, R.id.pilot_name));
        assertEquals("BF", rowText(list, 0, R.id.pilot_initials_text));
        // The row shows a place name for these coordinates as well as the coordinates themselves.
        assertEquals("Boulder, Colorado", rowText(list, 0, R.id.location_text));
        assertEquals("(40.015, -105.2705)", rowText(list, 0, R.id.location_coordinates));
        ImageView map = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.map_preview_image);
        // The map preview loads after the row is bound, so its drawable is polled for.
        Screens.waitUntil(() -> map.getDrawable() != null);

        // A second pilot flight starts; pulling the list down shows it.
        startRoom(0, 0);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh);
        // setRefreshing(true) does not call the refresh listener, so the private listener is read
        // by reflection and called directly, as a pull-down gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitForRows(screen, R.id.live_stream_recycler, 2);
        // The spinner is cleared once the reload has finished.
        Screens.waitUntil(() -> !swipe.isRefreshing());
        List<String> places = new ArrayList<>();
        places.add(rowText(list, 0, R.id.location_text));
        places.add(rowText(list, 1, R.id.location_text));
        // The order of the two rows is not checked: sorting makes the assertion hold either way,
        // with "Location unavailable" being the row started at 0, 0.
        Collections.sort(places);
        assertEquals("[Boulder, Colorado, Location unavailable]", places.toString());
    }

    /** Bo's side of the room, as the Twilio stand-in reports it. */
    private static class Broadcast implements Room.Listener {
        /**
         * Identities of the remote participants this side has seen join and not yet seen leave.
         */
        final List<String> viewers = new ArrayList<>();
        /**
         * Set in onConnected and polled by the test before it goes on.
         */
        boolean connected;

        @Override
        public void onConnected(@NonNull Room room) {
            connected = true;
        }

        @Override
        public void onConnectFailure(@NonNull Room room, @NonNull TwilioException e) {
            // A failed connection fails the test at once, rather than leaving waitUntil to time
            // out.
            throw new AssertionError(e);
        }

        @Override
        public void onDisconnected(@NonNull Room room, @Nullable TwilioException e) {
        }

        @Override
        public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant p) {
            // Adds the identity on join and removes one copy on leave, so the list's size counts
            // the other participants still present.
            viewers.add(p.getIdentity());
        }

        @Override
        public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant p) {
            viewers.remove(p.getIdentity());
        }
    }

    @Test
    public void streamIsWatchedAndLeft() {
        team(true);
        String name = startRoom(40.0150, -105.2705);
        // Recording permission is granted before the microphone track is created for the flyer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LocalAudioTrack boMicrophone = LocalAudioTrack.create(RuntimeEnvironment.getApplication(), true);
        Broadcast bo = new Broadcast();
        // Each member gets a room access token from the API under their own credentials and
        // connects with it.
        String boToken = asBo("access-room", "{\"room\":\"" + name + "\"}").get("token").getAsString();
        Video.connect(RuntimeEnvironment.getApplication(), new ConnectOptions.Builder(boToken).roomName(name)
                .audioTracks(Collections.singletonList(boMicrophone)).build(), bo);
        Screens.waitUntil(() -> bo.connected);
        // The second member joins with no tracks, as a second watcher.
        Broadcast cy = new Broadcast();
        String cyToken = as("cy@example.com:cypass", "access-room", "{\"room\":\"" + name + "\"}").get("token").getAsString();
        Room cyRoom = Video.connect(RuntimeEnvironment.getApplication(),
                new ConnectOptions.Builder(cyToken).roomName(name).build(), cy);
        Screens.waitUntil(() -> cy.connected);

        LiveStreamListActivity streams = IntegrationJobsTest.openWidget(
                IntegrationJobsTest.logIn("ada@example.com", "secret123"), "streams", LiveStreamListActivity.class);
        RecyclerView list = waitForRows(streams, R.id.live_stream_recycler, 1);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent watch = shadowOf(streams).getNextStartedActivity();
        // The controller is kept so that the screen can later be taken through pause, stop and
        // destroy.
        ActivityController<LiveStreamViewingActivity> viewing =
                Robolectric.buildActivity(LiveStreamViewingActivity.class, watch).setup();

        // Ada is in the room with Bo, the pilot, whose microphone is on, and Cy, who also watches.
        RecyclerView participants = waitForRows(viewing.get(), R.id.participant_recycler, 3);
        // Roles fill in after the rows appear, so the last row's role is awaited before the rows
        // are read.
        Screens.waitUntil(() -> !rowText(participants, 2, R.id.participant_role).isEmpty());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(rowText(participants, i, R.id.participant_initials) + " " + rowText(participants, i, R.id.participant_role));
        }
        // Rows show initials and role, with the viewer first as "Me", then the pilot, then the
        // other watcher.
        assertEquals("[AV Me, BF Pilot, CW Viewer]", shown.toString());
        // The flyer sees the watcher, who joined first, and then the viewer, so the viewer's
        // identity is at index 1.
        assertEquals(2, bo.viewers.size());
        // Participant identities have the form "<account id>:<user id>".
        assertEquals(account + ":" + standIn.server().userId("ada@example.com"), bo.viewers.get(1));
        Screens.waitUntil(() -> !"00:00:00".equals(IntegrationJobsTest.text(viewing.get(), R.id.duration_text)));
        // The trailing comma keeps the match exact, so that user id 1 does not also match a stored
        // user_id of 12.
        assertTrue(standIn.server().stateJson().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("video_rooms").get(0).getAsJsonObject().getAsJsonArray("participants").toString()
                .contains("\"user_id\":" + standIn.server().userId("ada@example.com") + ","));
        ImageView boMute = participants.getLayoutManager().findViewByPosition(1).findViewById(R.id.mute_indicator);
        // Drawables are compared by the identity of their constant state, so the wait below ends
        // once the mute indicator is given a different image.
        Object unmuted = boMute.getDrawable().getConstantState();
        boMicrophone.enable(false);
        Screens.waitUntil(() -> boMute.getDrawable().getConstantState() != unmuted);
        cyRoom.disconnect();
        // When the watcher disconnects, the list shrinks to the viewer and the pilot.
        waitForRows(viewing.get(), R.id.participant_recycler, 2);

        // Going back leaves the room.
        viewing.get().onBackPressed();
        // Going back only finishes the activity, so the lifecycle is then run through to destroy,
        // where the viewer leaves the room.
        assertTrue(viewing.get().isFinishing());
        viewing.pause().stop().destroy();
        Screens.waitUntil(bo.viewers::isEmpty);

        // The flight ends while the list still shows it: the app says so.
        asBo("complete-room", "{\"room\":\"" + name + "\"}");
        // The list has not been refreshed, so its one row still points to the room that was just
        // ended.
        list.getLayoutManager().findViewByPosition(0).performClick();
        LiveStreamViewingActivity again = Robolectric.buildActivity(LiveStreamViewingActivity.class,
                shadowOf(streams).getNextStartedActivity()).setup().get();
        // Opening that ended room makes the viewing screen show this snackbar.
        Screens.waitUntil(() -> "The room has ended.".equals(IntegrationJobsTest.snackbar(again)));
    }

    @Test
    public void withoutTheFeatureTheDashboardOffersAnUpgrade() {
        team(false);
        MainActivity main = IntegrationJobsTest.logIn("ada@example.com", "secret123");
        // The widget is still added to the dashboard when the account lacks the feature.
        Screens.waitUntil(() -> main.getWindow().getDecorView().findViewWithTag("streams") != null);
        main.getWindow().getDecorView().findViewWithTag("streams").findViewById(R.id.btn_widget_action).performClick();
        // Drains every intent the click started and requires that none names a component class, so
        // no app screen was opened by class.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        // The upgrade offer is the latest dialog, and its title is the app's enterprise-only
        // string.
        MaterialDialog upsell = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(upsell);
        assertTrue(upsell.isShowing());
        assertEquals(main.getString(R.string.enterprise_only_feature), upsell.getTitleView().getText().toString());
    }
}
