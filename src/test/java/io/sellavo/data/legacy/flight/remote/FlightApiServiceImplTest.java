/*
 * Tests the flight-deck telemetry calls over Retrofit against the local server supplied by the
 * rule, using Basic auth for an account registered before each test. The setup writes a small
 * battery CSV for the upload test to send. The service answers asynchronously, so each check waits
 * until a toast or a callback answer has arrived. logFlight creates a real flight first, because
 * the upload and the analysis both act on an existing flight.
 */
package io.sellavo.data.legacy.flight.remote;

import io.sellavo.Screens;
import io.sellavo.StandInRule;
import io.sellavo.api.SellavoApiService;
import io.sellavo.entity.FlightEntity;
import io.sellavo.flight_deck.util.BatteryLogCSVWriter;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;

/** The flight deck's telemetry calls: CSV upload and flight analysis, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlightApiServiceImplTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private FlightApiServiceImpl service;
    private String account;
    private final List<String> answers = new ArrayList<>();
    private final FlightApiService.FileTelemetryCallback callback = new FlightApiService.FileTelemetryCallback() {
        @Override
        public void onSuccess(String result) {
            answers.add(result);
        }

        @Override
        public void onFailed(Exception e) {
            answers.add("failed: " + e.getMessage());
        }
    };

    @Before
    public void setUp() throws Exception {
        int user = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        // The first account id of the new user is used, as text, for every call.
        account = String.valueOf(standIn.server().accountIds(user).get(0));
        // Every request carries Basic credentials for the user registered above.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().header("Authorization", Credentials.basic("ada@example.com", "secret123")).build()))
                .build();
        service = new FlightApiServiceImpl(new Retrofit.Builder().baseUrl(standIn.server().url() + "api/")
                .addConverterFactory(GsonConverterFactory.create()).client(client).build()
                .create(SellavoApiService.class));
        // The CSV gets an empty row and a voltage row and is closed, so the file exists before any
        // upload.
        BatteryLogCSVWriter log = new BatteryLogCSVWriter("flight-deck-battery.csv", "sellavo");
        log.writeLineCSV(Collections.emptyMap());
        log.writeLineCSV(Collections.singletonMap("voltage", "16800"));
        log.closeLogCSVWriter();
    }

    @Test
    public void uploadsOnlyToAFlightThatExistsAndSaysWhenOneFails() {
        service.sendTelemetryCompletion(account, null, "flight-deck-battery", callback);
        service.sendTelemetryCompletion(account, "99", "flight-deck-battery", callback);
        // Of the two uploads, one with no flight id and one with an unknown id, only one failure
        // comes back, shown as both a toast and a callback answer.
        Screens.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("flight-deck-battery upload failed.", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> answers.size() == 1);
        assertEquals("failed: Flight logs service exception: flight-deck-battery upload failed.", answers.get(0));

        String flightId = logFlight();
        service.sendTelemetryCompletion(account, flightId, "flight-deck-battery", callback);
        Screens.waitUntil(() -> answers.size() == 2);
        // An upload to a logged flight succeeds and answers with the file's name.
        assertEquals("flight-deck-battery", answers.get(1));
    }

    @Test
    public void analysingAFlightWithoutTelemetryShowsTheServersMessage() {
        service.analyzeFlight(account, logFlight(), callback);
        Screens.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        // The server's message is shown as the toast.
        assertEquals("No telemetry has been imported for this flight yet.", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> answers.size() == 1);
        // The callback gets the same message with the service-exception prefix.
        assertEquals(Collections.singletonList(
                "failed: Flight logs service exception: No telemetry has been imported for this flight yet."), answers);
    }

    /** Logs a flight; the service keeps the new flight's id for the uploads that follow. */
    private String logFlight() {
        FlightEntity flight = new FlightEntity();
        flight.setFlightTime("2026-12-16 10:00:00", false);
        // A 60-second flight logged at a fixed time.
        flight.setDurationInSeconds(60);
        List<String> logged = new ArrayList<>();
        service.logFlight(account, null, flight, new FlightApiService.LogFlightServiceCallback() {
            @Override
            public void onSuccess(String message) {
                logged.add(message);
            }

            @Override
            public void onFailed(Exception exception) {
                logged.add(exception.getMessage());
            }
        });
        Screens.waitUntil(() -> !logged.isEmpty());
        assertEquals("Flight log was successful!", logged.get(0));
        // The id is read from the preferences utility under the key the service writes.
        return SharedPreferenceUtility.getInstance(RuntimeEnvironment.getApplication()).getString("flight_id_sellavo");
    }
}
